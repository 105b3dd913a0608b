package com.dorratia.cdk;

/**
 * The game's entry point. The one instance is the channel, com.dorratia.Channel, found by name,
 * so every call the game makes (and the per-instance application and snExtJson) is the channel's.
 */
public class DorratiaOpenSDK extends AbstractSDK {

    private static DorratiaOpenSDK instance;

    public static synchronized DorratiaOpenSDK getInstance() {
        if (instance == null) {
            try {
                instance = (DorratiaOpenSDK) Class.forName("com.dorratia.Channel").newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return instance;
    }
}
