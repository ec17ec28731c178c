/*
 * Immutable holder of one clip's resource ids (title string, raw audio, image drawable), plus an
 * id and a PlayClip reference.
 */
package com.welletix.popularringtones.bestringtones2017.models;

public class Clip {
    public final int id;
    public final int title;
    public final int raw;
    public final int image;
    public final PlayClip playClip;

    public Clip(int id, int title, int raw, int image, PlayClip playClip) {
        this.id = id;
        this.title = title;
        this.raw = raw;
        this.image = image;
        this.playClip = playClip;
    }
}
