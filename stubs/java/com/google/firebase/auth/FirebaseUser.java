package com.google.firebase.auth;

/** Stand-in for Firebase Auth's signed-in user (nothing here signs one in). */
public class FirebaseUser {
}
