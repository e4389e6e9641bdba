/*
 * Holds only a WebGoogleMapActivity reference; its sole constructor is private.
 */
package torvedor.manbu.app.activity;

final class WebGoogleMapAccessTag {
    final WebGoogleMapActivity activity;
    private WebGoogleMapAccessTag(WebGoogleMapActivity activity) {
        this.activity = activity;
    }
}
