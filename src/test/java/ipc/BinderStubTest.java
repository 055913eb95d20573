/*
 * Runs an abstract binder stub under Robolectric. An anonymous subclass doubles the int it reads
 * from the request parcel, and the test checks that the stub answers queryLocalInterface with
 * itself for its own descriptor. It also checks that a transaction that starts with the interface
 * token reaches handleTransaction, and that a stub which does not override the handler returns
 * false.
 */
package ipc;

import static org.junit.Assert.*;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderStubTest {
    static final String DESC = "test.IEcho";

    @Test
    public void answersTransactionThroughOwnInterface() throws Exception {
        BinderStub stub = new BinderStub(DESC) {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                reply.writeInt(data.readInt() * 2);
                return true;
            }
        };
        assertSame(stub, stub.queryLocalInterface(DESC));
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(DESC);
        data.writeInt(21);
        // The data parcel holds the token and then 21, so the handler writes 21 * 2 = 42 into the
        // reply.
        assertTrue(stub.asBinder().transact(1, data, reply, BinderConstants.DEFAULT_FLAG));
        // Rewinds the reply so the read starts at the int the handler wrote.
        reply.setDataPosition(0);
        assertEquals(42, reply.readInt());
        // a plain stub leaves user codes unhandled
        Parcel d2 = Parcel.obtain();
        d2.writeInterfaceToken(DESC);
        assertFalse(new BinderStub(DESC).transact(1, d2, Parcel.obtain(), 0));
    }
}
