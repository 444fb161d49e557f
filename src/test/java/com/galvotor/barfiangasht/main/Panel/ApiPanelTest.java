/*
 * Calls ApiPanel directly to check its monthly pay check totals and its error answers once the
 * stored login no longer matches a driver. payCheck clears the shared result, starts the request
 * and waits until either callback stores a PayCheck or an error message.
 */
package com.galvotor.barfiangasht.main.Panel;

import static org.junit.Assert.assertEquals;

import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.Server.ServerData;

import org.junit.Test;

public class ApiPanelTest extends AppTest {
    Object result;

    Object payCheck(String month) {
        result = null;
        new ApiPanel(app).GetPayCheck(month, new ApiPanel.PayCheckCallBack() {
            @Override
            public void CallBack(ServerData.PayCheck payCheck) {
                result = payCheck;
            }

            @Override
            public void Error(String message) {
                result = message;
            }
        });
        waitFor(() -> result != null);
        return result;
    }

    @Test
    public void payCheckSumsThatMonthsFinishedServices() {
        signIn("09120000001", "driver123");
        ServerData.PayCheck azar = (ServerData.PayCheck) payCheck("1405/09");
        assertEquals("1405/09", azar.getMonth());
        assertEquals(2, azar.getCount_service());
        // The month with two finished services sums to 1170000; a delta of 0 requires an exact
        // match.
        assertEquals(1170000, azar.getTotal_price_pay(), 0);
        assertEquals(1, ((ServerData.PayCheck) payCheck("1405/08")).getCount_service());

        // Overwriting the stored info with an unknown identity makes later requests fail: the pay
        // check reports the server error message and UpdateUser its error type.
        new InfoAction(app).SetInfo("unknown", "", 0, "", "");
        assertEquals("Server", payCheck("1405/09"));
        // Cleared again so the wait below sees UpdateUser's answer and not the pay check's.
        result = null;
        new ApiPanel(app).UpdateUser("newpass1", type -> result = type);
        waitFor(() -> result != null);
        assertEquals("error", result);
    }
}
