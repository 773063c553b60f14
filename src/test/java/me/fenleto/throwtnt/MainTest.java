/*
 * Runs the stub server's scripted session end to end and compares every line it logged, each
 * prefixed by its tick, with the expected transcript.
 */
package me.fenleto.throwtnt;

import org.bukkit.Server;

public class MainTest {

    public void testStart() throws Exception {
        Server.main(new String[0]);
        // The log is static, so it is read right after main returns; on a mismatch the assertion
        // message is the actual log.
        assert String.join("\n", Server.log).equals("""
                0 drop TNT
                0 velocity Vector[x=0.0, y=0.0, z=1.0]
                0 Steve holds 1 TNT
                0 Steve: §cYou can only throw one TNT at once!
                20 NOTE_PLING 0.5
                40 NOTE_PLING 0.5
                60 NOTE_PLING 0.5
                80 NOTE_PLING 0.8
                90 explosion 3.0
                119 pickup cancelled""") : Server.log;
    }
}
