/*
 * Wires up a process-wide event pipeline. The first getInstance call records the application
 * context, initializes the shared EventFilterBase, and gives it an EventDispatcher as its
 * callback. It then loads every class listed in PluginRegistry.classNames by reflection, invokes a
 * one-Context method on each, and caches a three-argument method per class in the registry. When
 * the filter calls back, EventDispatcher checks a stored boolean and queues the work on
 * CallbackManager's executor. There, if FlagRegistry's switch is on, it forwards the events to the
 * ReportHandler that ComponentRegistry2 holds under the component name. Log tags, messages,
 * preference names and reflected method names are all assembled from XOR-chained char arrays.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.internal.filter.EventFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EventManager
{
  /**
   * Created when the class loads, so getEventFilter returns a usable object even before init. It
   * only receives a context and callback once init runs with a non-null context.
   */
  private static EventFilterBase eventFilter = new EventFilter();
  /**
   * Shared registry: init reads its static classNames and fills its instances and methods maps,
   * keyed by the same class-name string.
   */
  private static PluginRegistry registry = new PluginRegistry();
  /**
   * Assigned once inside init and never cleared, so the one-time setup in init can run at most
   * once per process.
   */
  private static EventManager instance;
  /**
   * Read by EventDispatcher.hasPermission for the preference lookup; it stays null until init runs
   * with a non-null context.
   */
  private static Context appContext;
  
  public static PluginRegistry getRegistry()
  {
    return registry;
  }
  
  /**
   * Synchronized on the class, as is init, so both take the same monitor. A concurrent first call
   * waits, then sees a non-null instance and returns it.
   */
  public static synchronized EventManager getInstance(Context context)
  {
    if (instance == null) {
      init(context);
    }
    return instance;
  }
  
  /**
   * Repeats the null check so the setup below runs only once, even if init is reached from more
   * than one path.
   */
  private static synchronized void init(Context context)
  {
    if (instance == null)
    {
      // Set before the context check: a first call with a null context leaves a non-null instance
      // with no filter setup. Later calls with a real context do not redo the setup.
      instance = new EventManager();
      if (context == null) {
        return;
      }
      appContext = context;
      // The filter is initialized with the context before the callback is attached, so it is
      // prepared before it can dispatch to EventDispatcher.
      eventFilter.init(context);
      eventFilter.setCallback(new EventDispatcher());
      PluginRegistry registry1 = registry;
      // Instantiate each registered class reflectively and cache its callback method.
      for (String className : PluginRegistry.classNames)
      {
        try
        {
          // Each name must resolve to a loadable class with an accessible no-argument constructor,
          // or newInstance fails and one of the catches below runs.
          Class<?> registryRegistby = Class.forName(className);
          Object registryClassRegister = registryRegistby.newInstance();
          // The instance is stored before either method lookup. A class whose later lookup or call
          // fails keeps an instances entry but gets no methods entry.
          registry1.instances.put(className, registryClassRegister);
          char[] initNameChars = decodeTextA(912614619 + 927159456 + 68);
          // getDeclaredMethod sees only methods declared on that class itself, not inherited ones.
          // The char array from decodeTextA is the name, and the method must take exactly one
          // Context parameter.
          Method method = registryRegistby.getDeclaredMethod(new String(initNameChars).intern(), new Class[] { Context.class });
          // If the method throws, the exception arrives wrapped as InvocationTargetException. The
          // lookup on the next lines is then skipped for that class.
          method.invoke(registryClassRegister, new Object[] { context });
          char[] callbackNameChars = decodeTextB(554749531 + 534825341 - 46);
          // The cached method must take (String, Bundle, Bundle). Its name comes from decodeTextB,
          // built the same way as the one above.
          method = registryRegistby.getDeclaredMethod(new String(callbackNameChars).intern(), new Class[] { String.class, Bundle.class, Bundle.class });
          // Only classes that pass every step up to here get an entry in methods.
          registry1.methods.put(className, method);
        }
        catch (ClassNotFoundException e)
        {
          // Each catch logs a warning with a tag and message from its own pair of decoders, then
          // the loop moves to the next class. One failing class does not stop the rest. Throwables
          // not listed here, such as unchecked exceptions, are not caught and leave init.
          char[] tagChars = decodeTextE(1923168673 - 1027490348 - 63);
          String tag = new String(tagChars).intern();
          char[] messageChars = decodeTextH(708980885 - -603073605 + 57);
          String message = new String(messageChars).intern();
          HiLog.w(tag, message);
        }
        catch (IllegalAccessException e)
        {
          // Access failure on the constructor or a reflected method; the same log-and-continue
          // handling applies.
          char[] tagChars = decodeTextD(1792225379 - 1719860367 + 95);
          String tag = new String(tagChars).intern();
          char[] messageChars = decodeTextC(111 - 1770278789 ^ 0x93680B50);
          String message = new String(messageChars).intern();
          HiLog.w(tag, message);
        }
        catch (InstantiationException e)
        {
          // Raised when the named class cannot be instantiated through a no-argument constructor,
          // for example an abstract class or interface.
          char[] tagChars = decodeTextJ(1343139159 - -671540816 + 86);
          String tag = new String(tagChars).intern();
          char[] messageChars = decodeTextL(801803295 + 938945476 + 125);
          String message = new String(messageChars).intern();
          HiLog.w(tag, message);
        }
        catch (NoSuchMethodException e)
        {
          // Raised when either reflected method name or parameter list does not match a declared
          // method of the class.
          char[] tagChars = decodeTextI(719195501 - -1036849957 - 112);
          String tag = new String(tagChars).intern();
          char[] messageChars = decodeTextF((0x5E178D6 ^ 0x66A7E86E) + 62);
          String message = new String(messageChars).intern();
          HiLog.w(tag, message);
        }
        catch (InvocationTargetException e)
        {
          // Wraps whatever the invoked Context method threw; the cause is not logged, only the
          // fixed tag and message.
          char[] tagChars = decodeTextG(-118 - 907023343 ^ 0xE765784F);
          String tag = new String(tagChars).intern();
          char[] messageChars = decodeTextK((0x7159084F ^ 0x685ADD38) - 108);
          String message = new String(messageChars).intern();
          HiLog.w(tag, message);
        }
      }
    }
  }
  
  /**
   * Returns the same object that init configures; callers before init get an uninitialized filter.
   */
  public static EventFilterBase getEventFilter()
  {
    return eventFilter;
  }
  
  /**
   * Private, so init is the only place an instance is created.
   */
  private EventManager() {}
  
  /**
   * Receives callbacks from the event filter and forwards them to report handlers. Its private
   * constructor means only init's setCallback line creates one.
   */
  static final class EventDispatcher
    implements EventCallback
  {
    private EventDispatcher() {}
    
    @Override
    public final void onReport(final String componentName, String eventName, final List<JSONObject> events)
    {
      // When the stored flag is false, the events are dropped after a single warning; nothing is
      // queued.
      if (!hasPermission())
      {
        // Builds the tag, message and a source label char by char, each slot from an earlier one.
        // These are the three arguments to the three-argument HiLog.w below.
        char[] tagChars = new char[6];
        tagChars[2] = ((char)(0x51D1 ^ 0x51FC));
        tagChars[3] = ((char)(tagChars[2] ^ 0x1D));
        tagChars[5] = ((char)(tagChars[2] ^ 0x1B));
        tagChars[4] = ((char)(tagChars[3] ^ 0x0));
        tagChars[0] = ((char)(tagChars[2] ^ 0x64));
        tagChars[1] = ((char)(tagChars[3] ^ 0x75));
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[29];
        messageChars[20] = ((char)(0xFFFFFBF8 ^ 0xFFFFFBD8));
        messageChars[16] = ((char)(messageChars[20] ^ 0x54));
        messageChars[28] = ((char)(messageChars[20] ^ 0x44));
        messageChars[13] = ((char)(messageChars[20] ^ 0x0));
        messageChars[2] = ((char)(messageChars[13] ^ 0x45));
        messageChars[17] = ((char)(messageChars[16] ^ 0x54));
        messageChars[4] = ((char)(messageChars[17] ^ 0x61));
        messageChars[0] = ((char)(messageChars[16] ^ 0x20));
        messageChars[15] = ((char)(messageChars[17] ^ 0x49));
        messageChars[6] = ((char)(messageChars[16] ^ 0x15));
        messageChars[8] = ((char)(messageChars[17] ^ 0x59));
        messageChars[26] = ((char)(messageChars[8] ^ 0x15));
        messageChars[24] = ((char)(messageChars[13] ^ 0x41));
        messageChars[11] = ((char)(messageChars[20] ^ 0x43));
        messageChars[1] = ((char)(messageChars[28] ^ 0xC));
        messageChars[3] = ((char)(messageChars[28] ^ 0x44));
        messageChars[14] = ((char)(messageChars[13] ^ 0x6B));
        messageChars[27] = ((char)(messageChars[0] ^ 0x31));
        messageChars[5] = ((char)(messageChars[6] ^ 0xF));
        messageChars[22] = ((char)(messageChars[16] ^ 0x1D));
        messageChars[23] = ((char)(messageChars[14] ^ 0x38));
        messageChars[9] = ((char)(messageChars[23] ^ 0x7));
        messageChars[10] = ((char)(messageChars[13] ^ 0x49));
        messageChars[21] = ((char)(messageChars[6] ^ 0x5));
        messageChars[18] = ((char)(messageChars[14] ^ 0x22));
        messageChars[19] = ((char)(messageChars[20] ^ 0x53));
        messageChars[12] = ((char)(messageChars[3] ^ 0x53));
        messageChars[7] = ((char)(messageChars[12] ^ 0x1F));
        messageChars[25] = ((char)(messageChars[12] ^ 0x11));
        String message = new String(messageChars).intern();
        char[] sourceChars = new char[13];
        sourceChars[8] = ((char)(0x16EE ^ 0x1689));
        sourceChars[1] = ((char)(sourceChars[8] ^ 0xF));
        sourceChars[5] = ((char)(sourceChars[1] ^ 0x3A));
        sourceChars[6] = ((char)(sourceChars[5] ^ 0x3B));
        sourceChars[7] = ((char)(sourceChars[5] ^ 0x3C));
        sourceChars[3] = ((char)(sourceChars[8] ^ 0x15));
        sourceChars[0] = ((char)(sourceChars[3] ^ 0x26));
        sourceChars[4] = ((char)(sourceChars[1] ^ 0xC));
        sourceChars[10] = ((char)(sourceChars[8] ^ 0x6));
        sourceChars[9] = ((char)(sourceChars[3] ^ 0x10));
        sourceChars[2] = ((char)(sourceChars[6] ^ 0x0));
        sourceChars[12] = ((char)(sourceChars[9] ^ 0x9));
        sourceChars[11] = ((char)(sourceChars[3] ^ 0x11));
        HiLog.w(new String(sourceChars).intern(), tag, message);
        return;
      }
      // The actual hand-off runs later on CallbackManager's executor, so the caller returns
      // without waiting for the report.
      CallbackManager.getSingleThread().execute(new Runnable()
      {
        @Override
        public final void run()
        {
          // The switch is read when the task runs, not when it was queued, so a change in between
          // decides whether it is sent.
          if (FlagRegistry.isSwitchOn())
          {
            // The handler is looked up by component name at run time; an unknown name means the
            // events are silently discarded.
            ReportHandler eventReport = ComponentRegistry2.getInstance().getComponent(componentName);
            if (eventReport != null) {
              eventReport.reportJson(events);
            }
          }
        }
      });
    }
    
    @Override
    public final String getConfig(String key)
    {
      if (!Validator.isValidKey(key)) {
        return null;
      }
      Map<String, Object> map = AnalyticsInstance.getInstance().getConfig().getAll();
      if (map.containsKey(key)) {
        // String.valueOf(Object) turns a key mapped to a null value into the four-character text
        // "null", not a null reference.
        return String.valueOf(map.get(key));
      }
      // A zero-length array makes an empty string; intern returns the shared canonical instance.
      char[] emptyChars = new char[0];
      return new String(emptyChars).intern();
    }
    
    @Override
    public final void onEvent(final String componentName, final String eventName, final List<JSONObject> events)
    {
      // Checked per call, so a preference change affects the very next event.
      if (!hasPermission())
      {
        // Assembles the tag, message and source label for the warning, each char derived from a
        // previously filled slot.
        char[] tagChars = new char[6];
        tagChars[5] = ((char)(0xFFFFBFF0 ^ 0xFFFFBFC6));
        tagChars[2] = ((char)(tagChars[5] ^ 0x1B));
        tagChars[1] = ((char)(tagChars[2] ^ 0x68));
        tagChars[4] = ((char)(tagChars[5] ^ 0x6));
        tagChars[3] = ((char)(tagChars[2] ^ 0x1D));
        tagChars[0] = ((char)(tagChars[4] ^ 0x79));
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[29];
        messageChars[16] = ((char)(0xFFFFCB1B ^ 0xFFFFCB6F));
        messageChars[5] = ((char)(messageChars[16] ^ 0x1A));
        messageChars[22] = ((char)(messageChars[16] ^ 0x1D));
        messageChars[0] = ((char)(messageChars[5] ^ 0x3A));
        messageChars[19] = ((char)(messageChars[22] ^ 0x1A));
        messageChars[25] = ((char)(messageChars[19] ^ 0x11));
        messageChars[17] = ((char)(messageChars[25] ^ 0x42));
        messageChars[21] = ((char)(messageChars[16] ^ 0x10));
        messageChars[1] = ((char)(messageChars[19] ^ 0x1B));
        messageChars[10] = ((char)(messageChars[5] ^ 0x7));
        messageChars[28] = ((char)(messageChars[5] ^ 0xA));
        messageChars[8] = ((char)(messageChars[10] ^ 0x10));
        messageChars[12] = ((char)(messageChars[16] ^ 0x7));
        messageChars[13] = ((char)(messageChars[8] ^ 0x59));
        messageChars[4] = ((char)(messageChars[5] ^ 0x2F));
        messageChars[7] = ((char)(messageChars[12] ^ 0x1F));
        messageChars[18] = ((char)(messageChars[22] ^ 0x0));
        messageChars[11] = ((char)(messageChars[25] ^ 0x1));
        messageChars[3] = ((char)(messageChars[7] ^ 0x4C));
        messageChars[15] = ((char)(messageChars[18] ^ 0x0));
        messageChars[27] = ((char)(messageChars[8] ^ 0x1C));
        messageChars[20] = ((char)(messageChars[19] ^ 0x53));
        messageChars[14] = ((char)(messageChars[16] ^ 0x3F));
        messageChars[23] = ((char)(messageChars[22] ^ 0x1A));
        messageChars[6] = ((char)(messageChars[4] ^ 0x20));
        messageChars[24] = ((char)(messageChars[0] ^ 0x35));
        messageChars[26] = ((char)(messageChars[16] ^ 0x18));
        messageChars[9] = ((char)(messageChars[3] ^ 0x54));
        messageChars[2] = ((char)(messageChars[9] ^ 0x11));
        String message = new String(messageChars).intern();
        char[] sourceChars = new char[13];
        sourceChars[6] = ((char)(0xFFFF81B4 ^ 0xFFFF81DD));
        sourceChars[12] = ((char)(sourceChars[6] ^ 0x2));
        sourceChars[8] = ((char)(sourceChars[12] ^ 0xC));
        sourceChars[11] = ((char)(sourceChars[12] ^ 0x8));
        sourceChars[9] = ((char)(sourceChars[11] ^ 0x1));
        sourceChars[0] = ((char)(sourceChars[6] ^ 0x3D));
        sourceChars[3] = ((char)(sourceChars[8] ^ 0x15));
        sourceChars[5] = ((char)(sourceChars[11] ^ 0x31));
        sourceChars[7] = ((char)(sourceChars[8] ^ 0x9));
        sourceChars[10] = ((char)(sourceChars[0] ^ 0x35));
        sourceChars[1] = ((char)(sourceChars[11] ^ 0xB));
        sourceChars[4] = ((char)(sourceChars[5] ^ 0x36));
        sourceChars[2] = ((char)(sourceChars[5] ^ 0x3B));
        HiLog.w(new String(sourceChars).intern(), tag, message);
        return;
      }
      // Queued with effectively final copies of the component name, event name and list; the list
      // is read only when the task runs.
      CallbackManager.getSingleThread().execute(new Runnable()
      {
        @Override
        public final void run()
        {
          // Evaluated on the executor thread at run time, like the check in onReport.
          if (FlagRegistry.isSwitchOn())
          {
            ReportHandler eventReport = ComponentRegistry2.getInstance().getComponent(componentName);
            if (eventReport != null) {
              // Skipped when no handler is registered for the component name.
              eventReport.onReport(eventName, events);
            }
          }
        }
      });
    }
    
    /**
     * Returns whatever EventSender.getBoolean yields for a key in a named store, with true as the
     * final argument. Both dispatch paths continue only when this is true.
     */
    private static boolean hasPermission()
    {
      // Uses the context saved by init; it is null if init never received one, and that null is
      // passed straight on.
      Context context = EventManager.appContext;
      // The key and store name are rebuilt from XOR chains on every call, not cached. Each slot is
      // read only after it has been assigned.
      char[] keyChars = new char[20];
      keyChars[5] = ((char)(0x7B2E ^ 0x7B4F));
      keyChars[8] = ((char)(keyChars[5] ^ 0x15));
      keyChars[18] = ((char)(keyChars[5] ^ 0x4));
      keyChars[11] = ((char)(keyChars[8] ^ 0x7));
      keyChars[4] = ((char)(keyChars[11] ^ 0x1D));
      keyChars[14] = ((char)(keyChars[4] ^ 0x0));
      keyChars[6] = ((char)(keyChars[18] ^ 0x9));
      keyChars[19] = ((char)(keyChars[8] ^ 0x10));
      keyChars[12] = ((char)(keyChars[18] ^ 0x3A));
      keyChars[17] = ((char)(keyChars[12] ^ 0x33));
      keyChars[9] = ((char)(keyChars[19] ^ 0xD));
      keyChars[1] = ((char)(keyChars[19] ^ 0x17));
      keyChars[3] = ((char)(keyChars[4] ^ 0xF));
      keyChars[13] = ((char)(keyChars[6] ^ 0x9));
      keyChars[7] = ((char)(keyChars[9] ^ 0x10));
      keyChars[16] = ((char)(keyChars[9] ^ 0xB));
      keyChars[15] = ((char)(keyChars[11] ^ 0x12));
      keyChars[10] = ((char)(keyChars[11] ^ 0x10));
      keyChars[0] = ((char)(keyChars[12] ^ 0x36));
      keyChars[2] = ((char)(keyChars[9] ^ 0x36));
      String key = new String(keyChars).intern();
      char[] prefsNameChars = new char[9];
      prefsNameChars[7] = ((char)(0xFFFFAEEE ^ 0xFFFFAE98));
      prefsNameChars[8] = ((char)(prefsNameChars[7] ^ 0x44));
      prefsNameChars[0] = ((char)(prefsNameChars[8] ^ 0x55));
      prefsNameChars[4] = ((char)(prefsNameChars[7] ^ 0x17));
      prefsNameChars[5] = ((char)(prefsNameChars[8] ^ 0x5E));
      prefsNameChars[1] = ((char)(prefsNameChars[0] ^ 0xB));
      prefsNameChars[2] = ((char)(prefsNameChars[1] ^ 0x3));
      prefsNameChars[3] = ((char)(prefsNameChars[8] ^ 0x50));
      prefsNameChars[6] = ((char)(prefsNameChars[4] ^ 0x3E));
      // The store name and key are interned, so repeated calls pass canonical string instances.
      return EventSender.getBoolean(context, new String(prefsNameChars).intern(), key, true);
    }
  }
  
  /**
   * Fills ten chars starting from slot 2, which is a fixed constant XOR the argument. Every other
   * slot is an earlier slot XOR a constant, so all ten depend on the argument. The result becomes
   * the reflected method name in init, so a different argument yields a name that fails lookup
   * with NoSuchMethodException.
   */
  private static char[] decodeTextA(int tmp)
  {
    char[] bytes = new char[10];
    // The char cast keeps only the low 16 bits, so the upper bits of both the constant and the
    // argument have no effect.
    bytes[2] = ((char)(0xFFFFB9D6 ^ tmp));
    // Order matters: slot 8 reads slot 2 and slot 9 then reads slot 8. Moving a line above its
    // source would read an unassigned slot, which is 0.
    bytes[8] = ((char)(bytes[2] ^ 0x13));
    bytes[6] = ((char)(bytes[2] ^ 0x5));
    bytes[9] = ((char)(bytes[8] ^ 0x1F));
    bytes[1] = ((char)(bytes[6] ^ 0x2));
    bytes[3] = ((char)(bytes[2] ^ 0x1D));
    bytes[5] = ((char)(bytes[8] ^ 0x1B));
    bytes[4] = ((char)(bytes[5] ^ 0x8));
    bytes[7] = ((char)(bytes[2] ^ 0x0));
    bytes[0] = ((char)(bytes[3] ^ 0x1D));
    return bytes;
  }
  
  /**
   * Seven-char array, seeded at slot 3 from the argument; used in init as the name of the cached
   * (String, Bundle, Bundle) method.
   */
  private static char[] decodeTextB(int tmp)
  {
    char[] bytes = new char[7];
    bytes[3] = ((char)(0xFFFF97DC ^ tmp));
    bytes[0] = ((char)(bytes[3] ^ 0x19));
    bytes[4] = ((char)(bytes[3] ^ 0x13));
    bytes[6] = ((char)(bytes[4] ^ 0x11));
    bytes[2] = ((char)(bytes[4] ^ 0x20));
    bytes[1] = ((char)(bytes[2] ^ 0x2B));
    bytes[5] = ((char)(bytes[2] ^ 0x2B));
    return bytes;
  }
  
  /**
   * Twenty-two chars seeded at slot 5; becomes the warning message logged for
   * IllegalAccessException.
   */
  private static char[] decodeTextC(int tmp)
  {
    char[] bytes = new char[22];
    bytes[5] = ((char)(0xFFFFBBDB ^ tmp));
    bytes[13] = ((char)(bytes[5] ^ 0x12));
    bytes[9] = ((char)(bytes[13] ^ 0x10));
    bytes[3] = ((char)(bytes[9] ^ 0x6));
    bytes[0] = ((char)(bytes[9] ^ 0x2A));
    bytes[1] = ((char)(bytes[0] ^ 0x25));
    bytes[7] = ((char)(bytes[9] ^ 0x43));
    bytes[2] = ((char)(bytes[13] ^ 0x1F));
    bytes[14] = ((char)(bytes[13] ^ 0x53));
    bytes[17] = ((char)(bytes[5] ^ 0x13));
    bytes[4] = ((char)(bytes[0] ^ 0x2E));
    bytes[20] = ((char)(bytes[3] ^ 0xB));
    bytes[16] = ((char)(bytes[2] ^ 0xD));
    bytes[21] = ((char)(bytes[7] ^ 0x47));
    bytes[18] = ((char)(bytes[2] ^ 0x2));
    bytes[6] = ((char)(bytes[13] ^ 0x1F));
    bytes[19] = ((char)(bytes[13] ^ 0x1A));
    bytes[10] = ((char)(bytes[17] ^ 0x11));
    bytes[11] = ((char)(bytes[3] ^ 0x0));
    bytes[12] = ((char)(bytes[14] ^ 0x53));
    bytes[8] = ((char)(bytes[20] ^ 0xF));
    bytes[15] = ((char)(bytes[18] ^ 0x19));
    return bytes;
  }
  
  /**
   * Fifteen chars seeded at slot 3; becomes the log tag for the IllegalAccessException warning.
   */
  private static char[] decodeTextD(int tmp)
  {
    char[] bytes = new char[15];
    bytes[3] = ((char)(0x345A ^ tmp));
    bytes[13] = ((char)(bytes[3] ^ 0xC));
    bytes[12] = ((char)(bytes[3] ^ 0x1D));
    bytes[1] = ((char)(bytes[13] ^ 0xB));
    bytes[4] = ((char)(bytes[12] ^ 0x10));
    bytes[7] = ((char)(bytes[1] ^ 0x1A));
    bytes[10] = ((char)(bytes[1] ^ 0xF));
    bytes[9] = ((char)(bytes[13] ^ 0x1));
    bytes[6] = ((char)(bytes[12] ^ 0x1A));
    bytes[2] = ((char)(bytes[3] ^ 0xA));
    bytes[0] = ((char)(bytes[6] ^ 0x27));
    bytes[14] = ((char)(bytes[10] ^ 0x13));
    bytes[5] = ((char)(bytes[7] ^ 0x11));
    bytes[11] = ((char)(bytes[10] ^ 0x11));
    bytes[8] = ((char)(bytes[9] ^ 0x25));
    return bytes;
  }
  
  /**
   * Fifteen chars seeded at slot 8; the tag used when a listed class cannot be found.
   */
  private static char[] decodeTextE(int tmp)
  {
    char[] bytes = new char[15];
    bytes[8] = ((char)(0xFFFFF777 ^ tmp));
    bytes[13] = ((char)(bytes[8] ^ 0x24));
    bytes[5] = ((char)(bytes[8] ^ 0x24));
    bytes[1] = ((char)(bytes[13] ^ 0xB));
    bytes[7] = ((char)(bytes[13] ^ 0x11));
    bytes[11] = ((char)(bytes[13] ^ 0x15));
    bytes[9] = ((char)(bytes[8] ^ 0x25));
    bytes[10] = ((char)(bytes[7] ^ 0x15));
    bytes[0] = ((char)(bytes[10] ^ 0x28));
    bytes[2] = ((char)(bytes[1] ^ 0xD));
    bytes[3] = ((char)(bytes[11] ^ 0x19));
    bytes[12] = ((char)(bytes[10] ^ 0x15));
    bytes[6] = ((char)(bytes[9] ^ 0xA));
    bytes[14] = ((char)(bytes[13] ^ 0x17));
    bytes[4] = ((char)(bytes[13] ^ 0x1));
    return bytes;
  }
  
  /**
   * Twenty-two chars seeded at slot 4; the message logged for NoSuchMethodException.
   */
  private static char[] decodeTextF(int tmp)
  {
    char[] bytes = new char[22];
    bytes[4] = ((char)(0xFFFF9083 ^ tmp));
    bytes[8] = ((char)(bytes[4] ^ 0x18));
    bytes[9] = ((char)(bytes[8] ^ 0x8));
    bytes[7] = ((char)(bytes[8] ^ 0x4D));
    bytes[17] = ((char)(bytes[4] ^ 0x7));
    bytes[18] = ((char)(bytes[8] ^ 0x3));
    bytes[21] = ((char)(bytes[17] ^ 0x15));
    bytes[2] = ((char)(bytes[9] ^ 0x45));
    bytes[11] = ((char)(bytes[18] ^ 0x6));
    bytes[14] = ((char)(bytes[18] ^ 0x4E));
    bytes[16] = ((char)(bytes[17] ^ 0x13));
    bytes[3] = ((char)(bytes[21] ^ 0x14));
    bytes[15] = ((char)(bytes[16] ^ 0x16));
    bytes[0] = ((char)(bytes[14] ^ 0x6E));
    bytes[20] = ((char)(bytes[17] ^ 0x1C));
    bytes[12] = ((char)(bytes[21] ^ 0x8));
    bytes[13] = ((char)(bytes[16] ^ 0x5));
    bytes[5] = ((char)(bytes[8] ^ 0xE));
    bytes[19] = ((char)(bytes[0] ^ 0x27));
    bytes[6] = ((char)(bytes[15] ^ 0x1F));
    bytes[10] = ((char)(bytes[21] ^ 0x13));
    bytes[1] = ((char)(bytes[13] ^ 0xB));
    return bytes;
  }
  
  /**
   * Fifteen chars seeded at slot 7; the tag for the InvocationTargetException warning.
   */
  private static char[] decodeTextG(int tmp)
  {
    char[] bytes = new char[15];
    bytes[7] = ((char)(0xFFFF93A0 ^ tmp));
    bytes[0] = ((char)(bytes[7] ^ 0x3D));
    bytes[8] = ((char)(bytes[7] ^ 0x35));
    bytes[5] = ((char)(bytes[7] ^ 0x11));
    bytes[12] = ((char)(bytes[7] ^ 0x0));
    bytes[1] = ((char)(bytes[7] ^ 0x1A));
    bytes[6] = ((char)(bytes[1] ^ 0x0));
    bytes[4] = ((char)(bytes[12] ^ 0x10));
    bytes[9] = ((char)(bytes[12] ^ 0x10));
    bytes[2] = ((char)(bytes[12] ^ 0x17));
    bytes[13] = ((char)(bytes[2] ^ 0x6));
    bytes[3] = ((char)(bytes[13] ^ 0xC));
    bytes[10] = ((char)(bytes[13] ^ 0x4));
    bytes[11] = ((char)(bytes[3] ^ 0x19));
    bytes[14] = ((char)(bytes[0] ^ 0x3B));
    return bytes;
  }
  
  /**
   * Twenty-three chars seeded at slot 4; the message logged when a listed class cannot be found.
   */
  private static char[] decodeTextH(int tmp)
  {
    char[] bytes = new char[23];
    bytes[4] = ((char)(0x5D60 ^ tmp));
    bytes[15] = ((char)(bytes[4] ^ 0x53));
    bytes[0] = ((char)(bytes[15] ^ 0x63));
    bytes[20] = ((char)(bytes[0] ^ 0x2A));
    bytes[10] = ((char)(bytes[15] ^ 0x46));
    bytes[2] = ((char)(bytes[0] ^ 0x22));
    bytes[3] = ((char)(bytes[20] ^ 0x1A));
    bytes[5] = ((char)(bytes[0] ^ 0x63));
    bytes[13] = ((char)(bytes[4] ^ 0x1D));
    bytes[19] = ((char)(bytes[10] ^ 0x8));
    bytes[21] = ((char)(bytes[13] ^ 0x0));
    bytes[1] = ((char)(bytes[0] ^ 0x2F));
    bytes[22] = ((char)(bytes[5] ^ 0x47));
    bytes[9] = ((char)(bytes[21] ^ 0x4E));
    bytes[8] = ((char)(bytes[2] ^ 0x15));
    bytes[18] = ((char)(bytes[0] ^ 0x31));
    bytes[11] = ((char)(bytes[2] ^ 0xE));
    bytes[17] = ((char)(bytes[20] ^ 0x8));
    bytes[7] = ((char)(bytes[13] ^ 0x1));
    bytes[12] = ((char)(bytes[22] ^ 0x12));
    bytes[6] = ((char)(bytes[4] ^ 0x1D));
    bytes[16] = ((char)(bytes[20] ^ 0x1E));
    bytes[14] = ((char)(bytes[6] ^ 0xA));
    return bytes;
  }
  
  /**
   * Fifteen chars seeded at slot 6; the tag for the NoSuchMethodException warning.
   */
  private static char[] decodeTextI(int tmp)
  {
    char[] bytes = new char[15];
    bytes[6] = ((char)(0x204C ^ tmp));
    bytes[8] = ((char)(bytes[6] ^ 0x2F));
    bytes[7] = ((char)(bytes[8] ^ 0x35));
    bytes[3] = ((char)(bytes[7] ^ 0x1D));
    bytes[10] = ((char)(bytes[7] ^ 0x15));
    bytes[9] = ((char)(bytes[8] ^ 0x25));
    bytes[0] = ((char)(bytes[9] ^ 0x2D));
    bytes[14] = ((char)(bytes[8] ^ 0x33));
    bytes[2] = ((char)(bytes[3] ^ 0xA));
    bytes[5] = ((char)(bytes[2] ^ 0x6));
    bytes[1] = ((char)(bytes[6] ^ 0x0));
    bytes[4] = ((char)(bytes[10] ^ 0x5));
    bytes[13] = ((char)(bytes[3] ^ 0xC));
    bytes[11] = ((char)(bytes[7] ^ 0x4));
    bytes[12] = ((char)(bytes[13] ^ 0x11));
    return bytes;
  }
  
  /**
   * Fifteen chars seeded at slot 11; the tag for the InstantiationException warning.
   */
  private static char[] decodeTextJ(int tmp)
  {
    char[] bytes = new char[15];
    bytes[11] = ((char)(0xFFFF938D ^ tmp));
    bytes[1] = ((char)(bytes[11] ^ 0x1E));
    bytes[2] = ((char)(bytes[11] ^ 0x13));
    bytes[13] = ((char)(bytes[11] ^ 0x15));
    bytes[3] = ((char)(bytes[11] ^ 0x19));
    bytes[4] = ((char)(bytes[2] ^ 0x7));
    bytes[0] = ((char)(bytes[4] ^ 0x2D));
    bytes[14] = ((char)(bytes[4] ^ 0x16));
    bytes[12] = ((char)(bytes[3] ^ 0x1D));
    bytes[7] = ((char)(bytes[11] ^ 0x4));
    bytes[6] = ((char)(bytes[3] ^ 0x7));
    bytes[10] = ((char)(bytes[12] ^ 0x15));
    bytes[9] = ((char)(bytes[12] ^ 0x10));
    bytes[8] = ((char)(bytes[4] ^ 0x25));
    bytes[5] = ((char)(bytes[13] ^ 0x0));
    return bytes;
  }
  
  /**
   * Twenty-five chars seeded at slot 0; the message logged for InvocationTargetException.
   */
  private static char[] decodeTextK(int tmp)
  {
    char[] bytes = new char[25];
    bytes[0] = ((char)(0xFFFFD542 ^ tmp));
    bytes[13] = ((char)(bytes[0] ^ 0x3B));
    bytes[4] = ((char)(bytes[0] ^ 0x2A));
    bytes[15] = ((char)(bytes[13] ^ 0x17));
    bytes[14] = ((char)(bytes[15] ^ 0x2));
    bytes[6] = ((char)(bytes[15] ^ 0x11));
    bytes[23] = ((char)(bytes[4] ^ 0xD));
    bytes[18] = ((char)(bytes[14] ^ 0x10));
    bytes[16] = ((char)(bytes[6] ^ 0x0));
    bytes[5] = ((char)(bytes[15] ^ 0x4));
    bytes[20] = ((char)(bytes[0] ^ 0x3B));
    bytes[19] = ((char)(bytes[20] ^ 0x13));
    bytes[10] = ((char)(bytes[4] ^ 0x43));
    bytes[2] = ((char)(bytes[19] ^ 0x17));
    bytes[21] = ((char)(bytes[15] ^ 0xB));
    bytes[11] = ((char)(bytes[18] ^ 0x3));
    bytes[7] = ((char)(bytes[14] ^ 0xE));
    bytes[9] = ((char)(bytes[5] ^ 0xF));
    bytes[8] = ((char)(bytes[11] ^ 0x1B));
    bytes[22] = ((char)(bytes[0] ^ 0x20));
    bytes[24] = ((char)(bytes[7] ^ 0xE));
    bytes[3] = ((char)(bytes[9] ^ 0x1));
    bytes[1] = ((char)(bytes[7] ^ 0x7));
    bytes[17] = ((char)(bytes[4] ^ 0x43));
    bytes[12] = ((char)(bytes[11] ^ 0x15));
    return bytes;
  }
  
  /**
   * Twenty-one chars seeded at slot 16; the message logged for InstantiationException. As in the
   * other decoders, each slot is set exactly once and only from slots set earlier.
   */
  private static char[] decodeTextL(int tmp)
  {
    char[] bytes = new char[21];
    bytes[16] = ((char)(0xFFFFB812 ^ tmp));
    bytes[20] = ((char)(bytes[16] ^ 0x15));
    bytes[12] = ((char)(bytes[16] ^ 0x1C));
    bytes[0] = ((char)(bytes[20] ^ 0x2E));
    bytes[15] = ((char)(bytes[20] ^ 0x6));
    bytes[10] = ((char)(bytes[15] ^ 0x8));
    bytes[1] = ((char)(bytes[20] ^ 0x9));
    bytes[11] = ((char)(bytes[1] ^ 0x1));
    bytes[19] = ((char)(bytes[20] ^ 0x9));
    bytes[13] = ((char)(bytes[16] ^ 0x52));
    bytes[2] = ((char)(bytes[19] ^ 0x1D));
    bytes[5] = ((char)(bytes[13] ^ 0x4E));
    bytes[8] = ((char)(bytes[16] ^ 0x13));
    bytes[17] = ((char)(bytes[15] ^ 0xF));
    bytes[14] = ((char)(bytes[10] ^ 0x1E));
    bytes[9] = ((char)(bytes[19] ^ 0x1A));
    bytes[18] = ((char)(bytes[5] ^ 0x7));
    bytes[6] = ((char)(bytes[14] ^ 0x3));
    bytes[4] = ((char)(bytes[11] ^ 0xE));
    bytes[3] = ((char)(bytes[16] ^ 0x6));
    bytes[7] = ((char)(bytes[1] ^ 0x7));
    return bytes;
  }
}
