// Stand-in for Flurry's module base class.
package com.flurry.sdk;

public class m0_2 {
}
