/*
 * Each build returns a new, empty instance, which TemplateView.setStyles accepts and ignores.
 */
package com.syrora.gamepuzzlefree;

// The style of a TemplateView; nothing sets any part of it yet.
public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
