/*
 * Once the status check reports the SDK is not disabled, stores the new app key through
 * CoreManager.updateAppKey. If no settings are loaded yet, it loads them first and runs the update
 * when they arrive.
 */
package io.presage.core;

public final class ApplyValueCallback
  implements StatusCheckTask.ResultCallback
{
  final String value;
  final CoreManager manager;
  
  public ApplyValueCallback(CoreManager coreManager, String newValue)
  {
    manager = coreManager;
    value = newValue;
  }
  
  @Override
  public final void onResult(boolean disabled)
  {
    if (disabled) {
      return;
    }
    if (manager.config.settings == null)
    {
      manager.config.loadSettings(new CoreConfig.LoadCallback()
      {
        @Override
        public final void onLoaded()
        {
          CoreManager.updateAppKey(manager, value);
        }
      });
      return;
    }
    CoreManager.updateAppKey(manager, value);
  }
}
