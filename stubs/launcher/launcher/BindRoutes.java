package launcher;

/**
 * The server stand-in's answers to account binding and community requests (issue 6).
 */
class BindRoutes {
    static void register(SdkServer server) {
    }
}
