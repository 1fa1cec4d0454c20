// Stand-in for an InMobi SDK internal (renamed, com.inmobi.media.c8): the ad item an o8_2 click
// handler is given (ViewClickListener kind 0). No InMobi SDK in this build.
package com.inmobi.media;

public class c8_2 {
}
