/*
 * JUnit runner that GameTest uses through @RunWith. It behaves like RobolectricTestRunner except
 * in how each test method's class loader is set up.
 */
package com.dalnera;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Keeps com.badlogic.gdx out of the Robolectric sandbox so Box2D natives load once per JVM. */
public class GdxRobolectricTestRunner extends RobolectricTestRunner {
  public GdxRobolectricTestRunner(Class<?> testClass) throws InitializationError { super(testClass); }

  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    // Starts from Robolectric's own configuration for the method and only adds the exclusion, so
    // every other sandbox rule stays.
    return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        .doNotAcquirePackage("com.badlogic.gdx").build();
  }
}
