// Stand-in for Flurry's data frame handler.
package com.flurry.sdk;

public class DataFrameHandler {
}
