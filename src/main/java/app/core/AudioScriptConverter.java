package app.core;

import com.bradenor.dalbetro.util.MSConstants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Points the audio files that a lesson's player script names (".ogg") at the audio files that the
 * lesson packages ship and ResourceUtil plays (MSConstants.AUDIO_EXTENSION).
 */
public class AudioScriptConverter {

    /** Rewrites the script at scriptPath in place; a script without such names is left as it is. */
    public static void convertAudioScript(String scriptPath) throws IOException {
        Path path = Paths.get(scriptPath);
        String script = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        String converted = script.replace(".ogg", MSConstants.AUDIO_EXTENSION);
        if (!converted.equals(script)) {
            Files.write(path, converted.getBytes(StandardCharsets.UTF_8));
        }
    }
}
