package com.google.android.gms.ads;

// Stands for AdMob's AdRequest (play-services-ads): a request for an ad, built by its Builder; it carries no targeting.
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
