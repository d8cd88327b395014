// Stand-in for the YouTube Android Player API (not served by any registry): a bare type, named
// only in a field's type.
package com.google.android.youtube.player;

/**
 * Extends nothing here, while the real class is an ImageView.
 */
public class YouTubeThumbnailView {
}
