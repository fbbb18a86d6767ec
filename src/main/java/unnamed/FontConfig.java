/*
 * Builds the preset text styles into a static list that other code reads by position. Each
 * construction replaces the list with twenty new FontItem objects and drops whatever was built
 * before; until the constructor first runs, the list is null. The presets differ only in color, x,
 * y and font file. The list runs from the file numbered 20 at index 0 down to the file numbered 1
 * at index 19.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import mikey.tech.my.namephoto.on.bdaycake.R;

public class FontConfig {

    /**
     * Public and static, so every reader sees the list from the most recent FontConfig
     * construction; index i is the style for list position i.
     */
    public static ArrayList<FontItem> fontItems;


    /**
     * Arguments follow the FontItem constructor order. The first is type, then
     * AppState.selectedFontName in the baseDir slot, the size1 integer resource as size, a
     * six-digit hex color, x, y and the font path. For index 0 that gives color #84553f at x 275,
     * y 550 with fonts/20_CarnivalMF_OpenShadow_1.ttf.
     */
    public FontConfig(Context context) {
        fontItems = new ArrayList<FontItem>();
        // AppState.selectedFontName and the size1 resource are read now and copied into each item.
        // A later change to selectedFontName does not reach items already built. Every preset uses
        // type 1, alignment 0, rotation 0, shadow 0 and empty text, caption and extra.
        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#84553f", 275, 550, "fonts/20_CarnivalMF_OpenShadow_1.ttf", "", 0, "", 0, 0, ""));
        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#2a0f22", 468, 580, "fonts/19_KR Birthday Letters.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#ffffff", 416, 335, "fonts/18_HawaiiLover.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#fff799", 308, 760, "fonts/17_KaushanScript-Regular_1.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#000000", 425, 310, "fonts/16_KR Heart Balloons.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#7a0026", 310, 500, "fonts/15_goodvibes_0.ttf", "", 0, "", 0, 0, ""));

        // This preset, the next one and the last one share the color #c2185b, so only x, y and the
        // font file tell them apart.
        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#c2185b", 350, 450, "fonts/14_LeckerliOne-Regular_1.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#c2185b", 285, 550, "fonts/13_SNAP____.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#ed145b", 260, 670, "fonts/12_Skinny Zebra.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#0d004c", 506, 530, "fonts/11_Impressed Metal.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#7a0026", 309, 610, "fonts/10_I love you.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#d50000", 270, 635, "fonts/9_Ice_Caps_1.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#1b5e20", 453, 550, "fonts/8_HeartExplosion.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#ed1c24", 520, 510, "fonts/7_heartemboss_0.ttf", "", 0, "", 0, 0, ""));

        // This preset has a y of 120, the smallest of all twenty.
        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#ed145b", 350, 120, "fonts/6_Hang_'Em_1.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#0d004c", 303, 280, "fonts/5_comic_4.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#f06292", 285, 580, "fonts/4_Gloop.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#d10e21", 308, 750, "fonts/3_mrsmonsterexpandital.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#d10e21", 275, 740, "fonts/2_mrsmonster.ttf", "", 0, "", 0, 0, ""));

        fontItems.add(new FontItem(1, AppState.selectedFontName, context.getResources().getInteger(R.integer.size1), "#c2185b", 422, 740, "fonts/1_design.graffiti.efentine.ttf", "", 0, "", 0, 0, ""));

    }

}
