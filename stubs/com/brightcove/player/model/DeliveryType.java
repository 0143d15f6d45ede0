// Stand-in for the Brightcove Player SDK's DeliveryType: how a video's media is delivered.
package com.brightcove.player.model;

public enum DeliveryType {
    HLS,
    DASH,
    MP4
}
