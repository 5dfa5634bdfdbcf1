/*
 * A frame with a drawing panel and fields for the sheet height, the sheet width, a time count and
 * pattern sizes. Run starts a one-second countdown in the Time field and parses the fields. If
 * they parse, it starts a DH with the patterns and with iteration and aspiration counts that
 * prepare took from the last result. Stop, or the count reaching zero, puts back the Time value
 * saved in myTime.
 */
package lt.allerex.gmj.analysis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;

import lt.allerex.gmj.Domain;
import lt.allerex.gmj.ResultRepository;
import lt.allerex.gmj.tasks.DH;
import lt.allerex.gmj.tasks.DrawingPanel;
import lt.allerex.gmj.tasks.Plokste;

public class Guillotine extends ResultFrame {

    public DrawingPanel pnlMain;

    // vieno perkraunamo komponentai
    JTextField txtHeight, txtWidth, txtTime;
    JTextArea txtData;
    JScrollPane areaScrollPane;
    JPanel pnlRight, pnlSettings, pnlButtonsEXE, pnlButtons;
    JButton btnClear, btnRun, btnStop;
    public JLabel lblStatus;

    // kiti
    Domain domainCut;
    int m_iRandom = 50;
    int m_iBiggest = 30;
    int m_iSmallest = 20;
    /**
     * Both stay 0 until prepare reads them from the last result point.
     */
    int iteracijos;
    int aspiracija;


    public Timer timer;
    static final int ONE_SECOND = 1000;  // sekundes
    /**
     * Holds the Time value read by the last Run so the field can be refilled once the countdown
     * ends; before any Run it is 0.
     */
    private int myTime;  // laikinas kintamasis globalus kur buvo parasomas laikas perkrovimo

    public Guillotine() throws Exception {
        super("CutAnalyser");
        getContentPane().setLayout(new BorderLayout(20, 20));
        pnlMain = new DrawingPanel();

        pnlMain.setBorder(BorderFactory.createLineBorder(Color.black));
        getContentPane().setBackground(pnlMain.getBackground());
        getContentPane().add(pnlMain, BorderLayout.CENTER);

        // Right Panel
        pnlRight = new JPanel();
        pnlRight.setLayout(new BoxLayout(pnlRight, BoxLayout.Y_AXIS));

        pnlSettings = new JPanel();
        pnlSettings.setLayout(new GridLayout(0, 2));

        pnlSettings.add(new JLabel("Height: "));
        txtHeight = new JTextField("100");
        pnlSettings.add(txtHeight);
        pnlSettings.add(new JLabel("Widht: "));
        txtWidth = new JTextField("100");
        pnlSettings.add(txtWidth);
        pnlSettings.add(new JLabel("Time: "));
        txtTime = new JTextField("2");
        pnlSettings.add(txtTime);

        pnlSettings.setMaximumSize(new Dimension(400, 200));
        pnlSettings.add(new JLabel(" "));
        pnlSettings.add(new JLabel(" "));
        pnlSettings.add(new JLabel("Size of patterns: "));
        pnlSettings.add(new JLabel(" xx ; yy"));


        pnlRight.add(pnlSettings,BorderLayout.EAST);

        txtData = new JTextArea();
        txtData.setLineWrap(true) ;
        txtData.setWrapStyleWord(true);
        areaScrollPane = new JScrollPane(txtData);
        areaScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        pnlRight.add(areaScrollPane,BorderLayout.EAST);

        pnlRight.add(new JLabel(" "));
        pnlButtons = new JPanel();
        pnlButtons.setLayout(new FlowLayout());
        btnClear = new JButton("Clear patterns");
        pnlButtons.add(btnClear);
        pnlButtons.setMaximumSize(new Dimension(300, 100));
        pnlRight.add(pnlButtons);

        //mygtukai skirti Run ir stop
        pnlButtonsEXE = new JPanel();
        pnlButtonsEXE.setLayout(new FlowLayout());
        btnRun = new JButton("Run");
        btnRun.setForeground(Color.green);
        btnStop = new JButton("Stop");
        btnStop.setForeground(Color.red);
        pnlButtonsEXE.add(btnRun);
        pnlButtonsEXE.add(btnStop);
        pnlButtonsEXE.setMaximumSize(new Dimension(300, 100));
        pnlRight.add(pnlButtonsEXE);

        // statusline
        lblStatus = new JLabel("Enter Size of Patterns and press Run..");


        getContentPane().add(pnlRight, BorderLayout.EAST);
        getContentPane().add(lblStatus, BorderLayout.SOUTH);

        btnRun.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The countdown starts before the fields are checked; only a bad Time value stops
                // it again in initData.
                timer.start();         // timer perkrovimui
                lblStatus.setText("Please wait...");
                initData();
            }
        });

        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                txtData.setText("");
            }
        });

        btnStop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                timer.stop();
                txtTime.setText(myTime + "");  // i ekrana issirasom laikinas kintamasis
            }
        });

        timer = new Timer(ONE_SECOND, new ActionListener() {

            public void actionPerformed(ActionEvent e){
                // Re-reads the field on each tick: with Time 2, the first tick shows 1 and the
                // second reaches 0, so the timer stops and the field shows 2 again.
                int uzteike = Integer.parseInt ( txtTime.getText().trim() );
                uzteike--;
                txtTime.setText(uzteike + "");

                if (uzteike == 0) {
                    timer.stop();
                    txtTime.setText(myTime + ""); // i ekrana issirasom laikinas kintamasis
                }
            }
        });
    }


    public void initData() {
        Vector vektorius = new Vector();
        int bendras_plotis = 0;
        int bendras_aukstis = 0;
        int plotis_kls_krasoj = 0;
        int aukstis_kls_krasoj = 0;
        boolean cutBy_Color = false;
        String str2;
        String str = new String();
        str2 = new String();
        // A non-integer Time stops the countdown that Run started, and DH does not start.
        try
        {
          myTime =  Integer.parseInt ( txtTime.getText().trim() );   //sekundes
        } catch(NumberFormatException ex) {
          timer.stop();
          JOptionPane.showMessageDialog(null,"Bad Time parameter!","Error",JOptionPane.ERROR_MESSAGE);
          return;
        }

        try
        {
          String strik = txtHeight.getText().trim();
          // An empty field leaves 0, which fails the check below; after the dialog DH does not
          // start.
          if (strik.compareTo("") != 0)
            bendras_aukstis = Integer.parseInt(strik);
          if (bendras_aukstis <= 0)
            throw new NumberFormatException();
        } catch(NumberFormatException ex) {
          JOptionPane.showMessageDialog(null,"Bad Heigth parameter!","Error",JOptionPane.ERROR_MESSAGE);
          return;
        }

        try
        {
          String strik2 = txtWidth.getText().trim();
          if (strik2.compareTo("") != 0)
            bendras_plotis = Integer.parseInt(strik2);
          if (bendras_plotis <= 0)
            throw new NumberFormatException();
        } catch(NumberFormatException ex) {
          JOptionPane.showMessageDialog(null,"Bad Widht parameter!","Error",JOptionPane.ERROR_MESSAGE);
          return;
        }

        // Each line reads as "width;height": ';' ends the width, and a newline ends the height and
        // adds a pattern at 0,0, tagged with the newline's character offset. Example:
        // "30;20\n10;5" gives (30,20) tagged 5 and (10,5) tagged 10.
        try {
          str = txtData.getText().trim();
          // Empty text adds no patterns, and DH starts with an empty vector.
          if (str.compareTo("") != 0) {
          for (int i=0; i < str.length(); i++)
              if (str.charAt(i) != '\n') {
                if (str.charAt(i) != ';')
                  str2 = str2 + str.charAt(i);
                else {
                  str2 = str2.trim();
                  plotis_kls_krasoj = Integer.parseInt(str2);
                  str2 = "";
                }
              }
              else {
                // A line with no ';' keeps the previous line's width, which is 0 on the first
                // line.
                str2 = str2.trim();
                aukstis_kls_krasoj = Integer.parseInt(str2);
                str2 = "";
                Plokste plotas = new Plokste(0, 0, plotis_kls_krasoj, aukstis_kls_krasoj, i, false );
                vektorius.addElement(plotas);
              }
            // The trimmed text never ends in a newline, so the last pattern is added here from
            // what remains.
            str2 = str2.trim();
            aukstis_kls_krasoj = Integer.parseInt(str2);
            str2 = "";
            Plokste plotas_paskut = new Plokste(0, 0, plotis_kls_krasoj, aukstis_kls_krasoj, str.length(), false );
            vektorius.addElement(plotas_paskut);
          }

        } catch(NumberFormatException ex) {
          JOptionPane.showMessageDialog(null,"Mistake in Size of Patterns field","Error",JOptionPane.ERROR_MESSAGE);
          return;
        }
        // Height is passed before width; iteracijos and aspiracija are whatever prepare set, 0 if
        // it has not run.
        DH auginimas = new DH(this, 0, 0, bendras_aukstis, bendras_plotis, vektorius, iteracijos, aspiracija, m_iSmallest, m_iBiggest);

        auginimas.start();
    }

    public void finalResult(ResultRepository repository){
      System.out.println("final");
    }

    public void newProgressResult(ResultRepository repository) {
      System.out.println("progress");
    }

    public void newResult(ResultRepository repository) {
      System.out.println("new");
    }

    public void prepare(ResultRepository repository) {
      super.prepare(repository);
      // The first two coordinates are truncated to ints.
      iteracijos = (int)repository.lastResult().point.x[0];
      aspiracija = (int)repository.lastResult().point.x[1];
      results.addObserver(this);
      show();
    }
}
