package com.zaldaren.pvn.market;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.CustomLabelField;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.Hud;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.screens.GameScreen;

import javax.microedition.lcdui.Graphics;

public class MarketScreen extends UiScreen {
	private static MarketScreen instance;
	private Bitmap farBackground;
	
	private CustomButton btBack;
	private CustomButton btMedal5;
	private CustomButton btMedal10;
	private CustomButton btAdron;
	private CustomButton btBdron;
	private CustomButton btDdron;
	private CustomButton btGhost;
	private CustomButton btUnlock;
	
	private CustomLabelField lbMedal5;
	private CustomLabelField lbMedal10;
	private CustomLabelField lbAdron;
	private CustomLabelField lbBdron;
	private CustomLabelField lbDdron;
	private CustomLabelField lbGhost;
	private CustomLabelField lbUnlock;
	private CustomLabelField lbMessage = new CustomLabelField("", 18, 0x56290f);
	
	public InAppPurchase market = InAppPurchase.getInstance();
	
	public MarketScreen() {
		btMedal5 = new CustomButton(Textures.marketBuyOff, Textures.marketBuyOn, null) {
			protected void touchAction() {
				if (!market.startPackagePurchase(0)){
				} 
					Scenario.addMedals(10);
			}
		};
		btMedal10 = new CustomButton(Textures.marketBuyOff, Textures.marketBuyOn, null) {
			protected void touchAction() {
				if (!market.startPackagePurchase(1)) {
				} 
					Scenario.addMedals(30);
			}
		};
		btAdron = new CustomButton(Textures.marketBuyOff, Textures.marketBuyOn, null) {
			protected void touchAction() {
				if (Hud.getFreeSlots() >= 9) {
					if (!market.startPackagePurchase(2)){
					}
						Hud.addPandas(3142, 3);
						Hud.addPandas(3144, 3);
						Hud.addPandas(3143, 3);
				} else {
					MarketScreen.this.showMessage("No free slots");
				}
			}
		};
		btBdron = new CustomButton(Textures.marketBuyOff, Textures.marketBuyOn, null) {
			protected void touchAction() {
				if (Hud.getFreeSlots() >= 9) {
					if (!market.startPackagePurchase(2)){
					}
						Hud.addPandas(3141, 3);
						Hud.addPandas(3144, 3);
						Hud.addPandas(3143, 3);
				} else {
					MarketScreen.this.showMessage("No free slots");
				}
			}
		};
		btDdron = new CustomButton(Textures.marketBuyOff, Textures.marketBuyOn, null) {
			protected void touchAction() {
				if (Hud.getFreeSlots() >= 9) {
					if (!market.startPackagePurchase(2)){
					}
						Hud.addPandas(3141, 3);
						Hud.addPandas(3142, 3);
						Hud.addPandas(3143, 3);
				} else {
					MarketScreen.this.showMessage("No free slots");
				}
			}
		};
		btGhost = new CustomButton(Textures.marketBuyOff, Textures.marketBuyOn, null) {
			protected void touchAction() {
				if (Hud.getFreeSlots() >= 9) {
					if (!market.startPackagePurchase(2)){
					}
						Hud.addPandas(3142, 3);
						Hud.addPandas(3144, 3);
						Hud.addPandas(3141, 3);
				} else {
					MarketScreen.this.showMessage("No free slots");
				}
			}
		};
		btUnlock = new CustomButton(Textures.marketBuyOff, Textures.marketBuyOn, null) {
			protected void touchAction() {
				if (!market.startPackagePurchase(MarketConsts.PACKAGES_TO_SELL_SKU.length - 1)) {
				} 
					Scenario.unlockAllScenarios();
			}
		};
		btBack = new CustomButton(Textures.back, 0, 1) {
		    protected void touchAction() {
				Application.setScreen(GameScreen.getInstance());
		    }
		};


		lbMedal5 = new CustomLabelField("$0.99", 18,  0x56290f);
		lbMedal10 = new CustomLabelField("$1.99", 18,  0x56290f);
		lbAdron = new CustomLabelField("$0.99", 18, 0x56290f);
		lbBdron = new CustomLabelField("$0.99", 18,  0x56290f);
		lbDdron = new CustomLabelField("$0.99", 18,  0x56290f);
		lbGhost = new CustomLabelField("$0.99", 18,  0x56290f);
		lbUnlock = new CustomLabelField("$2.99", 18,  0x56290f);

		

		this.add(btBack, 257, 310);
		
		this.add(btMedal5, MarketConsts.BT_MEDAL5_LEFT, MarketConsts.BT_MEDAL5_TOP );
		this.add(btMedal10, MarketConsts.BT_MEDAL10_LEFT, MarketConsts.BT_MEDAL10_TOP);
		this.add(btAdron, MarketConsts.BT_ADRON_LEFT, MarketConsts.BT_ADRON_TOP);
		this.add(btBdron, MarketConsts.BT_BDRON_LEFT, MarketConsts.BT_BDRON_TOP);
		this.add(btDdron, MarketConsts.BT_DDRON_LEFT, MarketConsts.BT_DDRON_TOP);
		this.add(btGhost, MarketConsts.BT_GHOST_LEFT, MarketConsts.BT_GHOST_TOP);
		this.add(btUnlock, MarketConsts.BT_UNLOCK_LEFT, MarketConsts.BT_UNLOCK_TOP);

		
		this.add(lbMedal5, MarketConsts.LB_MEDAL5_LEFT, MarketConsts.LB_MEDAL5_TOP);
		this.add(lbMedal10, MarketConsts.LB_MEDAL10_LEFT, MarketConsts.LB_MEDAL10_TOP);
		this.add(lbAdron, MarketConsts.LB_ADRON_LEFT, MarketConsts.LB_ADRON_TOP);
		this.add(lbBdron, MarketConsts.LB_BDRON_LEFT, MarketConsts.LB_BDRON_TOP);
		this.add(lbDdron, MarketConsts.LB_DDRON_LEFT, MarketConsts.LB_DDRON_TOP);
		this.add(lbGhost, MarketConsts.LB_GHOST_LEFT, MarketConsts.LB_GHOST_TOP);
		this.add(lbUnlock, MarketConsts.LB_UNLOCK_LEFT, MarketConsts.LB_UNLOCK_TOP);
		this.add(lbMessage, MarketConsts.LB_SHOP_LEFT, MarketConsts.LB_SHOP_TOP);

	}
	
	public void onPaint(Graphics g) {
		farBackground.draw(g, 0,0);
		Textures.selectScenarioMainBackground.draw(g, (Application.screenWidth - Textures.selectScenarioMainBackground.getWidth()) / 2, 0);
		Textures.marketCaption.draw(g, MarketConsts.CAPTION_LEFT, MarketConsts.CAPTION_TOP);
		Textures.marketMedal5.draw(g, MarketConsts.IMG_MEDAL5_LEFT, MarketConsts.IMG_MEDAL5_TOP);
		Textures.marketMedal10.draw(g, MarketConsts.IMG_MEDAL10_LEFT, MarketConsts.IMG_MEDAL10_TOP);
		Textures.marketAdron.draw(g, MarketConsts.IMG_ADRON_LEFT, MarketConsts.IMG_ADRON_TOP);
		Textures.marketBdron.draw(g, MarketConsts.IMG_BDRON_LEFT, MarketConsts.IMG_BDRON_TOP);
		Textures.marketDdron.draw(g, MarketConsts.IMG_DDRON_LEFT, MarketConsts.IMG_DDRON_TOP);
		Textures.marketGhost.draw(g, MarketConsts.IMG_GHOST_LEFT, MarketConsts.IMG_GHOST_TOP);
		Textures.marketUnlock.draw(g, MarketConsts.IMG_UNLOCK_LEFT, MarketConsts.IMG_UNLOCK_TOP);

		
		super.onPaint(g);
	}
	
	public void showMessage(String text) {
		lbMessage.setText(text);
		repaint();
	}
	
	public void onShow() {
		lbMessage.setText("");
		super.onShow();
	}
	
	public void setFon(Bitmap image) {
		farBackground = image;
	}
	
	public static MarketScreen getInstance() {
		if (instance == null) {
			instance = new MarketScreen();
		}
		return instance;
	}
}
