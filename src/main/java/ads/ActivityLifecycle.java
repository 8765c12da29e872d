/*
 * Declares the callbacks an activity delegate receives as a binder IInterface, covering attach,
 * create, start, resume, pause, state save and restore, result delivery, stop, finish and destroy.
 */
package ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

public interface ActivityLifecycle extends IInterface {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAttach(wrapper.WrappedObject wrapped);

    void onCreate();

    void onDestroy();

    boolean isReady();

    void onPause();

    void onPostCreate();

    void onFinish();

    void onRestart();

    void onRestore(Bundle bundle);

    void onResume();

    void onSaveState(Bundle bundle);

    void onStart();

    void onStopped();
}
