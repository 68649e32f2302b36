package launcher;

/**
 * The server stand-in's answers to password change and reset, verification codes, agreement pages and third-party sign-in (issue 4).
 */
class SecurityRoutes {
    static void register(SdkServer server) {
    }
}
