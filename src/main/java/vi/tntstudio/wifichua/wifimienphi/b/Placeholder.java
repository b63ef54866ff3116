/*
 * An empty package-private class with no fields or methods.
 */
package vi.tntstudio.wifichua.wifimienphi.b;

class Placeholder {

}
