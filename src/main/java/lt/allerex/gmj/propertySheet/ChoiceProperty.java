package lt.allerex.gmj.propertySheet;

/**
 * A property chosen from texts; the provider gets the index of the chosen one.
 */
public class ChoiceProperty extends Property {
    private String[] choices;

    public ChoiceProperty(String name, SimplePropertyProvider provider, String[] choices) {
        super(name, provider);
        this.choices = choices;
    }

    public void setText(String text) throws InvalidPropertyException {
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].equals(text)) {
                provider.set(Integer.valueOf(i));
                return;
            }
        }
        throw new InvalidPropertyException(name + ": " + text + " is not one of the choices");
    }
}
