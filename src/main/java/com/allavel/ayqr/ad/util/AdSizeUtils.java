/*
 * Returns an ad's height after scaling its image to a given width, truncated to int: a 600x200
 * image at width 300 gives 300 / 3.0 = 100.
 */
package com.allavel.ayqr.ad.util;

/**
 * 广告大小工具类
 */
public class AdSizeUtils {

    /**
     * 将原本的宽高，经过同比缩放到宽度后，得出相应的广告高度
     */
    public static int getZoomHeight(int width, int imageWidth, int imageHeight) {
        return (int) (width / ((double) imageWidth / imageHeight));
    }

}
