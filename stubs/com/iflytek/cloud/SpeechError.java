// Stand-in for iFlytek's speech error.
package com.iflytek.cloud;

/**
 * Unlike iFlytek's SpeechError, this stub carries no error code or description.
 */
public class SpeechError extends Exception {
}
