package com.bumptech.glide;

import renderer.WheelRenderer;

/**
 * Stand-in for the colour picker's renderer factory (obfuscated, merged into Glide's package):
 * f(type) gives the wheel renderer; every type draws the same dot wheel.
 */
public final class d_2 {
    public static WheelRenderer f(int type) {
        return new WheelRenderer();
    }
}
