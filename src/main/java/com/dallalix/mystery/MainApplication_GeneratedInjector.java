/*
 * Injection entry that SingletonC implements and that Hilt_MainApplication.hiltInternalInject()
 * calls.
 */
package com.dallalix.mystery;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
