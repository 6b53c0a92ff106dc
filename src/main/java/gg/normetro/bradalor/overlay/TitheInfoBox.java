package gg.normetro.bradalor.overlay;

import bradalor.tasks.PlotTracker;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.bradalor.SquireBradaLor;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class TitheInfoBox extends OverlayPanel {
	private static final String[] STRINGS = {
		decodeCipher("", ""),
		decodeCipher("", ""),
		decodeXor("", ""),
		decodeXor("", ""),
		decodeCipher("", ""),
		decodeCipher("", ""),
		decodeCipher("", ""),
		decodeXor("", ""),
		decodeCipher("", ""),
		decodeXor("", ""),
		decodeCipher("", ""),
		decodeCipher("", "")
	};

	private final SquireBradaLor farm;
	private final PlotTracker farmData;
	private final TaskManager taskManager;

	@Inject
	private TitheInfoBox(SquireBradaLor farm, PlotTracker farmData) {
		this.farm = farm;
		this.taskManager = farm.getManager();
		this.farmData = farmData;
		setPosition(OverlayPosition.BOTTOM_LEFT);
	}

	public long getRatePerHour(int count) {
		Duration elapsed = Duration.between(farm.getStarted(), Instant.now());
		if (!elapsed.isZero()) {
			return (int) (((double) count) * Duration.ofHours(1L).toMillis() / elapsed.toMillis());
		} else {
			return 0L;
		}
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		if (farm.isPaintDisabled()) {
			return null;
		}

		Duration duration = Duration.between(farm.getStarted(), Instant.now());

		panelComponent.getChildren().add(TitleComponent.builder()
			.color(ColorScheme.BRAND_ORANGE)
			.text(STRINGS[0])
			.build());

		panelComponent.getChildren().add(LineComponent.builder()
			.left(STRINGS[1])
			.right(Time.format(duration))
			.build());

		panelComponent.getChildren().add(LineComponent.builder()
			.left(STRINGS[2])
			.right(STRINGS[3])
			.build());

		panelComponent.getChildren().add(LineComponent.builder()
			.left(STRINGS[4])
			.right(taskManager.getCurrentTask())
			.build());

		panelComponent.getChildren().add(LineComponent.builder()
			.left(STRINGS[5])
			.right(String.valueOf(farm.getCollected()))
			.build());

		panelComponent.getChildren().add(LineComponent.builder()
			.left(STRINGS[6])
			.right(String.valueOf(getRatePerHour(farm.getCollected())))
			.build());

		panelComponent.getChildren().add(LineComponent.builder()
			.left(STRINGS[7])
			.right(String.valueOf(farmData.getCurrentIndex()))
			.build());

		panelComponent.getChildren().add(LineComponent.builder()
			.left(STRINGS[8])
			.right(String.valueOf(farmData.getWaterCharges()))
			.build());

		panelComponent.getChildren().add(LineComponent.builder()
			.left(STRINGS[9])
			.right(farmData.getWaterCharges() < 4 * farmData.countEmptyPatches() ? STRINGS[10] : STRINGS[11])
			.build());

		panelComponent.setPreferredSize(new Dimension(258 + 20, 0));
		return super.render(graphics);
	}

	// Base64-decodes the data and XORs it with the repeating key
	private static String decodeXor(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder out = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray()) {
			out.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(out);
	}

	// Decrypts Base64 data with a key derived from the digest of the given key
	private static String decodeCipher(String data, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
