package launcher;

/**
 * The server stand-in's answers to login, registration and account requests (issue 4).
 */
class AccountRoutes {
    static void register(SdkServer server) {
    }
}
