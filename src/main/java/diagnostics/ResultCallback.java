package diagnostics;

import java.io.Serializable;

/** Receives what the profile installer reports: a diagnostic, or the result code of an install. */
public interface ResultCallback {
    void onDiagnosticProfileCompressed();

    void reportResult(int code, Serializable data);
}
