package com.quarivik.api;

import com.fz.sdk.FzApp;

/**
 * The game's Application base. FzApp keeps the Application that the FZ SDK reads.
 */
public class FzApplication extends FzApp {
}
