package ir.velnotec;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
  @Test
  public void linksTheAppResources() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("Velnotec", context.getString(R.string.app_name));
  }
}
