// Stand-in for Google Play services' Api: names a service that a client is built for.
package com.google.android.gms.common.api;

public class a {
}
