// Stand-in for an ad request; no ad service is reached.
package com.dalnera.ads;

public class AdRequest {
}
