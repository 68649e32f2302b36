package launcher;

/**
 * The server stand-in's answers to the requests of the screens after login (issue 6).
 */
class ScreenRoutes {
    static void register(SdkServer server) {
    }
}
