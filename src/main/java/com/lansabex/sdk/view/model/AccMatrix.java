/*
 * Re-exposes VieAccMatrix in this package as an empty subclass with no added members.
 */
package com.lansabex.sdk.view.model;

import org.webrtc.videoengine.VieAccMatrix;

public class AccMatrix extends VieAccMatrix {
}
