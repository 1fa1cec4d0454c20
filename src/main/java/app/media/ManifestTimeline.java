/*
 * Presents a DASH manifest to the player as a timeline with exactly one window that spans every
 * manifest period. Period uids are Integers offset by firstPeriodIndex, so getUidOfPeriod and
 * getIndexOfPeriod invert each other, and getPeriod places each period relative to the window
 * start. getWindow fills the window from the stored fields. When the manifest is live, still
 * updating and has no known duration, getWindow also moves the default position back to the start
 * of the video segment that contains it.
 */
package app.media;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.dash.DashSegmentIndex;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class ManifestTimeline extends Timeline {
    public final MediaItem.LiveConfiguration drmConfiguration;
    public final int firstPeriodIndex;
    public final MediaItem mediaItem;
    public final DashManifest manifest;
    public final long presentationStartUs;
    public final long windowDurationUs;
    public final long windowEndUs;
    public final long currentPositionUs;
    public final long defaultPositionUs;
    public final long positionInFirstPeriodUs;

    @Override
    public final int getWindowCount() {
        return 1;
    }

    public ManifestTimeline(long j, long j2, long j3, int i, long j4, long j5, long j6, DashManifest dashManifest, MediaItem mediaItemSource, MediaItem.LiveConfiguration liveSettings) {
        // The manifest must be dynamic exactly when live settings are given: a static manifest
        // with settings, or a dynamic one without them, fails here.
        Assertions.checkArgument(dashManifest.dynamic == (liveSettings != null));
        this.presentationStartUs = j;
        this.windowDurationUs = j2;
        this.defaultPositionUs = j3;
        this.firstPeriodIndex = i;
        this.positionInFirstPeriodUs = j4;
        this.windowEndUs = j5;
        this.currentPositionUs = j6;
        this.manifest = dashManifest;
        this.mediaItem = mediaItemSource;
        this.drmConfiguration = liveSettings;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        int intValue;
        // Example: with firstPeriodIndex 7 and three periods, uid 9 maps to index 2, while uid 6,
        // uid 10 or any non-Integer gives -1.
        if ((obj instanceof Integer) && (intValue = ((Integer) obj).intValue() - this.firstPeriodIndex) >= 0 && intValue < getPeriodCount()) {
            return intValue;
        }
        return -1;
    }

    @Override
    public final Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        Assertions.checkIndex(i, 0, getPeriodCount());
        String id = z ? this.manifest.getPeriod(i).id : null;
        Integer uid = z ? Integer.valueOf(this.firstPeriodIndex + i) : null;
        // The offset is the period's start relative to period 0 minus positionInFirstPeriodUs.
        // With period 0 at 10000 ms, period 1 at 40000 ms and positionInFirstPeriodUs 5000000,
        // period 1 gets 25000000 us and period 0 gets -5000000 us.
        period.set(id, uid, 0, this.manifest.getPeriodDurationUs(i), Util.msToUs(this.manifest.getPeriod(i).startMs - this.manifest.getPeriod(0).startMs) - this.positionInFirstPeriodUs, AdPlaybackState.NONE, false);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return this.manifest.getPeriodCount();
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Assertions.checkIndex(i, 0, getPeriodCount());
        return Integer.valueOf(this.firstPeriodIndex + i);
    }

    @Override
    public final Timeline.Window getWindow(int i, Timeline.Window window, long j) {
        Assertions.checkIndex(i, 0, 1);
        long j2 = this.currentPositionUs;
        // Shift the default position to the start of the current segment in a live stream.
        adjust:
        if (this.manifest.dynamic && this.manifest.minUpdatePeriodMs != -9223372036854775807L && this.manifest.durationMs == -9223372036854775807L) {
            // A positive projection is added first. If it passes windowEndUs, the position becomes
            // the unset marker (ExoPlayer's C.TIME_UNSET) and segment snapping is skipped.
            if (j > 0) {
                j2 += j;
                if (j2 > this.windowEndUs) {
                    j2 = -9223372036854775807L;
                    break adjust;
                }
            }
            long j3 = this.positionInFirstPeriodUs + j2;
            long j4 = this.manifest.getPeriodDurationUs(0);
            int i2 = 0;
            // This walks period durations to find the period holding the position, and the last
            // period absorbs any excess. With three 10 s periods and 25 s, the walk ends at period
            // 2 with 5 s left.
            while (i2 < this.manifest.getPeriodCount() - 1 && j3 >= j4) {
                j3 -= j4;
                i2++;
                j4 = this.manifest.getPeriodDurationUs(i2);
            }
            com.google.android.exoplayer2.source.dash.manifest.Period period = this.manifest.getPeriod(i2);
            int i3 = 0;
            while (true) {
                // This picks the first adaptation set of type 2 (ExoPlayer's video track type), or
                // -1 when there is none.
                if (i3 >= period.adaptationSets.size()) {
                    i3 = -1;
                    break;
                } else if (((AdaptationSet) period.adaptationSets.get(i3)).type == 2) {
                    break;
                } else {
                    i3++;
                }
            }
            if (i3 != -1) {
                DashSegmentIndex index = ((Representation) ((AdaptationSet) period.adaptationSets.get(i3)).representations.get(0)).getIndex();
                // Without an index, or with no segments for this period duration, the position
                // stays as computed.
                if (index != null && index.getSegmentCount(j4) != 0) {
                    // This adds the segment start minus the in-period position. A segment starting
                    // at 4000000 us with j3 at 5300000 us moves j2 back by 1300000 us.
                    j2 += index.getTimeUs(index.getSegmentNum(j3, j4)) - j3;
                }
            }
        }
        // The dynamic flag repeats the live test above, and the window covers periods 0 through
        // getPeriodCount() - 1.
        window.set(Timeline.Window.SINGLE_WINDOW_UID, this.mediaItem, this.manifest, this.presentationStartUs, this.windowDurationUs, this.defaultPositionUs, true, this.manifest.dynamic && this.manifest.minUpdatePeriodMs != -9223372036854775807L && this.manifest.durationMs == -9223372036854775807L, this.drmConfiguration, j2, this.windowEndUs, 0, getPeriodCount() - 1, this.positionInFirstPeriodUs);
        return window;
    }
}
