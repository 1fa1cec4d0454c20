package ad.core;

/**
 * Maps AdSessionStates ordinals 0–3 to values 1–4, and any further ordinals keep 0.
 */
public abstract class StateSwitchMap {
    public static final int[] mStates;

    static {
        int[] iArr = new int[AdSessionStates.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        iArr[3] = 4;
        mStates = iArr;
    }

}
