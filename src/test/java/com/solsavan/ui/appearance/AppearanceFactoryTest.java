/*
 * Asks AppearanceFactory for its count and then for each index from 0 to 9, and fails if any
 * appearance lacks a texture.
 */
package com.solsavan.ui.appearance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * AppearanceFactory loads the ten textures that ship in images/textures.
 */
public class AppearanceFactoryTest {
    @Test
    public void loadsAllShippedTextures() {
        assertEquals(10, AppearanceFactory.getAppearanceCount());
        for (int i = 0; i < 10; i++) {
            assertNotNull(AppearanceFactory.getAppearance(i).getTexture());
        }
    }
}
