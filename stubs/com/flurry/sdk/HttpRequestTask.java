// Stand-in for Flurry's HTTP request task.
package com.flurry.sdk;

public class HttpRequestTask {
}
