package common

/**
 * Injected lazily by PrivacyPolicyFragment; no caller reads a member of it.
 */
class FirstService
