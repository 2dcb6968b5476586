/*
 * Stand-in for the Zego live-streaming SDK (not served by any registry): auxiliary audio data
 * (the callers return none).
 */
package com.zego.zegoavkit2;

public class AuxData {
}
