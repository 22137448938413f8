// Stand-in for Google Play services' Api (play-services-base; play-services-basement 16.0.1 has
// none), written from this app's callers: a typed key naming an API for GoogleApiClient.
package com.google.android.gms.common.api;

public final class Api<O> {
}
