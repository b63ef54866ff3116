package vi.tntstudio.wifichua.wifimienphi.b;

// HTTP request methods.
public enum RequestMethod {
    /**
     * Order fixes ordinal(): POST is 0 and GET is 1.
     */
    POST,
    GET,
}
