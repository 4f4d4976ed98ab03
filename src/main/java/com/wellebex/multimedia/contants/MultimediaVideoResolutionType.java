/*
 * Plain enum; declaration order runs from lowest to highest quality, so ordinals rise with
 * resolution.
 */
package com.wellebex.multimedia.contants;

/**
 * 视频分辨率：标清、高清、超清
 */
public enum MultimediaVideoResolutionType {
    SD, HD, SSD
}
