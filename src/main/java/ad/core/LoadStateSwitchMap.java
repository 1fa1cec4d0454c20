package ad.core;

/**
 * Maps LoadState ordinal 2 to 1 and ordinal 1 to 2, leaving every other ordinal at 0; LoadState
 * needs at least three constants.
 */
public abstract class LoadStateSwitchMap {
    public static final int[] mLoadStates;

    static {
        int[] iArr = new int[LoadState.values().length];
        iArr[2] = 1;
        iArr[1] = 2;
        mLoadStates = iArr;
    }
}
