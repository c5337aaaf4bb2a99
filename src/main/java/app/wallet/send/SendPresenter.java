/*
 * Drives a wallet send screen. It forwards send requests to the WalletManager and, while the view
 * is resumed, refreshes the balance and own address on a timer whose work is posted to the main
 * thread. Results come back by callback and map onto view calls, with error results showing their
 * enum name through setChatName.
 */
package app.wallet.send;

import com.taldanex.apigen.enums.WalletSendResult;
import com.taldanex.apigen.iface.WalletManager;

import app.base.BasePresenter;
import app.util.DeviceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SendPresenter extends BasePresenter<SessionListener, WalletProvider> implements StreamListener {
    /**
     * Recreated on each resume and cancelled on pause; null until the first resume.
     */
    public Timer refreshTimer;

    public final WalletManager walletManager() {
        return getInteractor().getWalletManager();
    }

    @Override
    public void onViewResumed() {
        startRefreshTimer();
    }

    @Override
    public void onViewPaused() {
        stopRefreshTimer();
    }

    @Override
    public void writeChunk(byte[] writeChunk, long currentAmount, long totalAmount) {
        // The view is unmuted while the send is pending; each handled result mutes it again.
        getView().setMuted(false);
        walletManager().requestSendAmount(writeChunk, currentAmount, totalAmount, (result, arrByte) -> {
            handleSendResult(result, arrByte);
        });
    }

    /**
     * Ok resets the view, and each of the three known errors shows its name. An unlisted constant
     * throws IllegalArgumentException from inside the callback.
     */
    private void handleSendResult(WalletSendResult result, byte[] arrByte) {
        switch (result) {
            case Ok:
                getView().reset();
                getView().setMuted(true);
                break;
            case UnknownError:
                getView().setChatName(result.name());
                getView().setMuted(true);
                break;
            case ErrorInvalidFormatOfAddress:
                getView().setChatName(result.name());
                getView().setMuted(true);
                break;
            case ErrorNotEnoughAmount:
                getView().setChatName(result.name());
                getView().setMuted(true);
                break;
            default:
                throw new IllegalArgumentException(result.name());
        }
    }

    public final void requestBalance() {
        walletManager().requestGetBalance((result, arrByte, amount) ->{
            handleBalanceResult(result, arrByte, amount);
        });
    }

    /**
     * Unlike sending, balance results never touch mute; Ok hands the amount to onDurationChanged.
     */
    private void handleBalanceResult(WalletSendResult result, byte[] arrByte, long amount) {
        switch (result) {
            case Ok:
                getView().onDurationChanged(amount);
                break;
            case UnknownError:
                getView().setChatName(result.name());
                break;
            case ErrorInvalidFormatOfAddress:
                getView().setChatName(result.name());
                break;
            case ErrorNotEnoughAmount:
                getView().setChatName(result.name());
                break;
            default:
                throw new IllegalArgumentException("Wrong Enum! ");
        }
    }

    public final void loadAddress() {
        // No charset is given, so the bytes decode with the platform default.
        String s = new String(walletManager().getMyAddress());
        getView().setStatusText(s);
    }

    @Override
    public void close() {
        // Does one immediate refresh, the same pair of calls the timer repeats.
        requestBalance();
        loadAddress();
    }

    public final void startRefreshTimer() {
        // Refreshes balance and address on the main thread every 3 s, starting after 1 s
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            private void runRequests() {
                SendPresenter.this.requestBalance();
                SendPresenter.this.loadAddress();
            }

            @Override
            public void run() {
                // Timer tasks run on the Timer's own thread, so the requests are posted to the
                // main thread, including loadAddress's direct view update.
                DeviceUtils.runOnMain(() -> {
                    runRequests();
                });
            }
        }, 1000, 3000);
    }

    public final void stopRefreshTimer() {
        // Does nothing if no timer was ever started; a cancelled Timer cannot be rescheduled, so
        // each resume creates a fresh one.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }
}
