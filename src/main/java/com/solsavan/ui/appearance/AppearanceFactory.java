/*
 * Builds a shared list of Java 3D appearances when the class is first used, one for each texture
 * image read from the classpath. Each appearance gets 10% NICEST transparency and a mipmapped
 * texture. Loading drives the static StatusBar: its range is set to 0..9, each index updates the
 * label and bar, and the bar is cleared at the end.
 */
package com.solsavan.ui.appearance;

import com.solsavan.ui.component.StatusBar;
import com.sun.j3d.utils.image.TextureLoader;

import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.media.j3d.TransparencyAttributes;

public class AppearanceFactory {
    /**
     * Number of texture files tried; the index forms the file name, e.g. i = 3 reads
     * images/textures/003.jpg.
     */
    private static final int TEXTURE_COUNT = 10;

    private static List appearances = new ArrayList();

    static {
        StatusBar.resetProgress(0, TEXTURE_COUNT - 1);

        for (int i = 0; i < TEXTURE_COUNT; i++) {
            try {
                StatusBar.setText("Loading texture: 00" + i + ".jpg");
                StatusBar.setProgress(i);
                javax.media.j3d.Appearance app = new javax.media.j3d.Appearance();
                TransparencyAttributes ta = new TransparencyAttributes();
                ta.setTransparencyMode(TransparencyAttributes.NICEST);
                ta.setTransparency(0.1f);
                app.setTransparencyAttributes(ta);
                app.setTexture(
                    new TextureLoader(
                        ImageIO.read(
                            AppearanceFactory.class.getClassLoader().getResource(
                                "images/textures/00" + i +".jpg"
                            )
                        ),
                        TextureLoader.GENERATE_MIPMAP |
                        TextureLoader.Y_UP
                    ).getTexture()
                );
                appearances.add(app);
            } catch (Exception e) {
                // A failed image is skipped, so later appearances shift down: if 002.jpg fails,
                // getAppearance(2) returns the one built from 003.jpg, and callers must bound
                // indices by getAppearanceCount.
                System.out.println("Error loading textures: \n\t" + e + "\n\tFile name: 00" + i + ".jpg");
            }
        }
        StatusBar.clear();
    }

    public static int getAppearanceCount() {
        return appearances.size();
    }

    public static javax.media.j3d.Appearance getAppearance(int index) {
        return (javax.media.j3d.Appearance)appearances.get(index);
    }
}
