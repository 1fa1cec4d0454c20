package streamstate

import appservice.ScreenMirrorState
import netinfo.SourceInfo

/** The stream server's recent traffic, one sample per second, oldest first. */
class TrafficState(val samples: List<SourceInfo>) : ScreenMirrorState()
