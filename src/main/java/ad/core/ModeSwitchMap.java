package ad.core;

/**
 * Maps each AdRenderingMode ordinal to a case number, sized by the enum's constant count. Ordinals
 * 0–34 map to 1–35, and unassigned slots stay 0. The enum needs at least 40 constants, or the
 * static initializer throws ArrayIndexOutOfBoundsException.
 */
public abstract class ModeSwitchMap {
    public static final int[] mModes;

    static {
        int[] iArr = new int[AdRenderingMode.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        iArr[3] = 4;
        iArr[4] = 5;
        iArr[5] = 6;
        iArr[6] = 7;
        iArr[7] = 8;
        iArr[8] = 9;
        iArr[9] = 10;
        iArr[10] = 11;
        iArr[11] = 12;
        iArr[12] = 13;
        iArr[13] = 14;
        iArr[14] = 15;
        iArr[15] = 16;
        iArr[16] = 17;
        iArr[17] = 18;
        iArr[18] = 19;
        iArr[19] = 20;
        iArr[20] = 21;
        iArr[21] = 22;
        iArr[22] = 23;
        iArr[23] = 24;
        iArr[24] = 25;
        iArr[25] = 26;
        iArr[26] = 27;
        iArr[27] = 28;
        iArr[28] = 29;
        iArr[29] = 30;
        iArr[30] = 31;
        iArr[31] = 32;
        iArr[32] = 33;
        iArr[33] = 34;
        iArr[34] = 35;
        // Ordinal 39 takes value 36 and ordinals 35–38 shift up to 37–40, so from here the value
        // is not simply ordinal plus one.
        iArr[39] = 36;
        iArr[35] = 37;
        iArr[36] = 38;
        iArr[37] = 39;
        iArr[38] = 40;
        mModes = iArr;
    }

}
