/*
 * Declares no members. Clip only holds a reference to one.
 */
package com.welletix.popularringtones.bestringtones2017.models;

public class PlayClip {
}
