/*
 * Runs a single-player zombie game on top of the app base class: m_OnCreate loads all assets into
 * static fields of bb_variables and fills fixed-size zombie and bullet pools, m_OnUpdate advances
 * a state machine keyed on bb_variables_gameState, and m_OnRender draws whichever state is
 * current. The states are 0 for the title, 1 (whose only action is returning to the title), 2 for
 * play and 3 for game over. Play moves from title to play to game over and back to the title
 * through m_Reset. Shared state lives almost entirely in bb_variables, so m_OnCreate must run
 * before any update or render, which index arrays it fills. This class keeps only the per-update
 * click flag and the live-zombie count.
 */
package com.dalrobex.zombierushfull;

class bb__ZombieRushGame extends bb_app_App{
    @Override
    public bb__ZombieRushGame g_new(){
        super.g_new();
        return this;
    }
    @Override
    public int m_OnCreate(){
        // Requests 60 updates per second, so every per-update counter below (rush timer, supply
        // timer, spawn timer) counts in sixtieths of a second.
        bb_app.bb_app_SetUpdateRate(60);
        bb_variables.bb_variables_width=bb_graphics.bb_graphics_DeviceWidth();
        bb_variables.bb_variables_height=bb_graphics.bb_graphics_DeviceHeight();
        // Picks a virtual resolution: wide screens get 800x600, tall ones get 600x800, and
        // anything within 800 on both sides uses its own size. For example, a 1280x720 device
        // takes the first branch, and width and height are then reread from autofit for all later
        // layout.
        if(bb_variables.bb_variables_width>800){
            bb_autofit.bb_autofit_SetVirtualDisplay(800,600,1.0f);
            bb_variables.bb_variables_width=(int)bb_autofit.bb_autofit_VDeviceWidth();
            bb_variables.bb_variables_height=(int)bb_autofit.bb_autofit_VDeviceHeight();
        }else{
            if(bb_variables.bb_variables_height>800){
                bb_autofit.bb_autofit_SetVirtualDisplay(600,800,1.0f);
                bb_variables.bb_variables_width=(int)bb_autofit.bb_autofit_VDeviceWidth();
                bb_variables.bb_variables_height=(int)bb_autofit.bb_autofit_VDeviceHeight();
            }else{
                bb_autofit.bb_autofit_SetVirtualDisplay(bb_variables.bb_variables_width,bb_variables.bb_variables_height,1.0f);
            }
        }
        // Turns on the on-screen left and right buttons and the black strip drawn under them in
        // m_OnRender.
        bb_variables.bb_variables_androidControls=true;
        bb_variables.bb_variables_sndEscape=bb_audio.bb_audio_LoadSound("escape.ogg");
        bb_variables.bb_variables_sndGun=bb_audio.bb_audio_LoadSound("gun.ogg");
        bb_variables.bb_variables_sndLaser=bb_audio.bb_audio_LoadSound("laser.ogg");
        bb_variables.bb_variables_sndSupply=bb_audio.bb_audio_LoadSound("supplu.ogg");
        bb_variables.bb_variables_imgBG=bb_graphics.bb_graphics_LoadImage("zombierush.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_fontNormal=bb_graphics.bb_graphics_LoadImage2("Hoshi.png",9,9,94,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_charW=9;
        bb_variables.bb_variables_charH=9;
        // Sets the 9x9 glyph image as the text font with first character 32; the charW and charH
        // values set just above are what every centring calculation in m_OnRender divides by.
        bb_graphics.bb_graphics_SetFont(bb_variables.bb_variables_fontNormal,32);
        // The player frames, zombie images and supply images go into fixed slots. The zombie slot
        // index chosen at spawn, up to 6, selects among the seven zombie images.
        bb_variables.bb_variables_imgPlayer1[0]=bb_graphics.bb_graphics_LoadImage("player1.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgPlayer1[1]=bb_graphics.bb_graphics_LoadImage("player1b.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgPlayer1[2]=bb_graphics.bb_graphics_LoadImage("player1c.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgZombie[0]=bb_graphics.bb_graphics_LoadImage("zombie1.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgZombie[1]=bb_graphics.bb_graphics_LoadImage("zombie2.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgZombie[2]=bb_graphics.bb_graphics_LoadImage("zombie3.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgZombie[3]=bb_graphics.bb_graphics_LoadImage("zombie4.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgZombie[4]=bb_graphics.bb_graphics_LoadImage("zombie1.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgZombie[5]=bb_graphics.bb_graphics_LoadImage("zombie5.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgZombie[6]=bb_graphics.bb_graphics_LoadImage("zombie6.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgLeft=bb_graphics.bb_graphics_LoadImage("btnLeft.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgRight=bb_graphics.bb_graphics_LoadImage("btnRight.png",1,bb_graphics_Image.g_DefaultFlags);
        // The player is built from the virtual size computed above, so it has to come after the
        // display setup.
        bb_variables.bb_variables_player1=new bb_people_Player().g_new(bb_variables.bb_variables_width,bb_variables.bb_variables_height);
        bb_variables.bb_variables_imgSupplies[0]=bb_graphics.bb_graphics_LoadImage("gun1b.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgSupplies[1]=bb_graphics.bb_graphics_LoadImage("gun1.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgSupplies[2]=bb_graphics.bb_graphics_LoadImage("gun2.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgSupplies[3]=bb_graphics.bb_graphics_LoadImage("gun3.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_imgSupplies[4]=bb_graphics.bb_graphics_LoadImage("gun4.png",1,bb_graphics_Image.g_DefaultFlags);
        for(int bb_zombierush_i=0;bb_zombierush_i<=4;bb_zombierush_i=bb_zombierush_i+1){
            bb_variables.bb_variables_imgSupplies[bb_zombierush_i].m_SetHandle(16.0f,16.0f);
        }
        // Pre-allocates every zombie slot up to numZombiesMax and marks it dead. m_CreateZombie
        // later revives dead slots in place instead of allocating, and every loop over zombies
        // relies on each slot being non-null.
        for(int bb_zombierush_j=0;bb_zombierush_j<=bb_variables.bb_variables_numZombiesMax-1;bb_zombierush_j=bb_zombierush_j+1){
            bb_variables.bb_variables_zombies[bb_zombierush_j]=new bb_people_Zombie().g_new(bb_random.bb_random_Rnd2(16.0f,bb_variables.bb_variables_width-32),bb_random.bb_random_Rnd2(-64.0f,0.0f),1.0f,0);
            bb_variables.bb_variables_zombies[bb_zombierush_j].f_alive=false;
        }
        // Bullets are pooled the same way. Only entries whose f_active is set are updated and
        // drawn.
        for(int bb_zombierush_k=0;bb_zombierush_k<=bb_variables.bb_variables_numBullets-1;bb_zombierush_k=bb_zombierush_k+1){
            bb_variables.bb_variables_bullets[bb_zombierush_k]=new bb_weapon_Bullet().g_new(0.0f,0.0f,0.0f,1);
        }
        bb_variables.bb_variables_gunSupply=new bb_weapon_Supply().g_new();
        // Per-weapon reload values are indexed by the same weapon number used for imgSupplies and
        // the player's f_weapon, indexes 0 to 4.
        bb_variables.bb_variables_weaponReload[0]=60;
        bb_variables.bb_variables_weaponReload[1]=9;
        bb_variables.bb_variables_weaponReload[2]=70;
        bb_variables.bb_variables_weaponReload[3]=12;
        bb_variables.bb_variables_weaponReload[4]=2;
        return 0;
    }
    public int m_ExitApp(){
        bb_std_lang.error("");
        return 0;
    }
    public int m_ChangeMusic(){
        // Starts the music track only when the music state is anything other than 1, so calling
        // this on every return to play does not restart a track in that state.
        if(bb_audio.bb_audio_MusicState()!=1){
            bb_audio.bb_audio_PlayMusic("rockitflarex.ogg",0);
        }
        return 0;
    }
    /**
     * Rush off limits zombie spawning to the first numZombiesNormal slots. Rush on opens the
     * search to all numZombiesMax slots.
     */
    public int m_SetZombieRushOff(){
        bb_variables.bb_variables_zombieRush=false;
        bb_variables.bb_variables_numZombies=bb_variables.bb_variables_numZombiesNormal;
        return 0;
    }
    public int m_SetZombieRushOn(){
        bb_variables.bb_variables_zombieRush=true;
        bb_variables.bb_variables_numZombies=bb_variables.bb_variables_numZombiesMax;
        return 0;
    }
    /**
     * Spawns on roughly half of the calls: the coin-flip value i is the truncated draw from 0 to
     * 2, and nothing happens unless it is 1. On a spawn, two passes each revive the first dead
     * slot among the first numZombies, so at most two zombies appear per call, and fewer if slots
     * are full.
     */
    public int m_CreateZombie(){
        int bb_zombierush_i=(int)bb_random.bb_random_Rnd2(0.0f,2.0f);
        int bb_zombierush_numTypes=4;
        if(bb_variables.bb_variables_score>20){
            bb_zombierush_numTypes=6;
        }
        if(bb_variables.bb_variables_score>40){
            bb_zombierush_numTypes=7;
        }
        int bb_zombierush_itype=(int)bb_random.bb_random_Rnd2(0.0f,bb_zombierush_numTypes);
        if(bb_zombierush_itype==5 || bb_zombierush_itype==6){
            bb_zombierush_itype=(int)bb_random.bb_random_Rnd2(0.0f,bb_zombierush_numTypes);
        }
        if(bb_zombierush_itype==5 || bb_zombierush_itype==6){
            bb_random.bb_random_Rnd2(0.0f,bb_zombierush_numTypes);
        }
        if(bb_zombierush_i==1){
            for(int bb_zombierush_k=0;bb_zombierush_k<=1;bb_zombierush_k=bb_zombierush_k+1){
                for(int bb_zombierush_j=0;bb_zombierush_j<=bb_variables.bb_variables_numZombies-1;bb_zombierush_j=bb_zombierush_j+1){
                    if((!bb_variables.bb_variables_zombies[bb_zombierush_j].f_alive)) {
                        // Respawns the zombie above the screen, at a y between -64 and -32, with
                        // an x at least 32 from the left edge, a speed argument of 0.4 and a
                        // random type. The break stops each pass at the first revived slot.
                        bb_variables.bb_variables_zombies[bb_zombierush_j].m_Reset2(bb_random.bb_random_Rnd2(32.0f,bb_variables.bb_variables_width-64),bb_random.bb_random_Rnd2(-64.0f,-32.0f),0.4f,(int)bb_random.bb_random_Rnd2(0.0f,bb_zombierush_numTypes));
                        break;
                    }
                }
            }
        }
        return 0;
    }
    public int m_Reset(){
        // Rebuilds the whole zombie pool dead, as m_OnCreate does, then clears score, resets the
        // player, reloads the title background and restores city resistance to 50.
        for(int bb_zombierush_j=0;bb_zombierush_j<=bb_variables.bb_variables_numZombiesMax-1;bb_zombierush_j=bb_zombierush_j+1){
            bb_variables.bb_variables_zombies[bb_zombierush_j]=new bb_people_Zombie().g_new(bb_random.bb_random_Rnd2(16.0f,bb_variables.bb_variables_width-32),bb_random.bb_random_Rnd2(-64.0f,0.0f),1.0f,0);
            bb_variables.bb_variables_zombies[bb_zombierush_j].f_alive=false;
        }
        bb_variables.bb_variables_score=0;
        bb_variables.bb_variables_player1.m_Reset();
        bb_variables.bb_variables_imgBG=bb_graphics.bb_graphics_LoadImage("zombierush.png",1,bb_graphics_Image.g_DefaultFlags);
        bb_variables.bb_variables_resistance=50;
        return 0;
    }
    @Override
    public int m_OnUpdate(){
        numZombiesAlive=0;
        // Polls touch indexes 0 through 32 and sets clicked if any of them was hit. clicked is
        // cleared at the end of each update, so a tap counts for exactly one update.
        for(int bb_zombierush_i=0;bb_zombierush_i<=32;bb_zombierush_i=bb_zombierush_i+1){
            if(bb_input.bb_input_TouchHit(bb_zombierush_i)!=0){
                clicked=true;
                break;
            }
        }
        if(bb_variables.bb_variables_gameState==0){
            // On the title, key code 27 leads to m_ExitApp. A tap starts play and switches the
            // background to the floor image.
            if(bb_input.bb_input_KeyDown(27)!=0){
                bb_std_lang.print("Exiting..");
                m_ExitApp();
            }
            if(clicked){
                bb_variables.bb_variables_gameState=2;
                m_ChangeMusic();
                bb_variables.bb_variables_imgBG=bb_graphics.bb_graphics_LoadImage("floor5.png",1,bb_graphics_Image.g_DefaultFlags);
                clicked=false;
            }
        }else{
            if(bb_variables.bb_variables_gameState==1){
                if(bb_input.bb_input_KeyDown(27)!=0){
                    bb_variables.bb_variables_gameState=0;
                }
            }else{
                if(bb_variables.bb_variables_gameState==2){
                    // Key code 90 toggles rush mode by hand. The timer below keeps running
                    // regardless, so the next timed switch still happens on schedule.
                    if(bb_input.bb_input_KeyHit(90)!=0){
                        if(bb_variables.bb_variables_zombieRush){
                            m_SetZombieRushOff();
                        }else{
                            m_SetZombieRushOn();
                        }
                    }
                    // regenTimer grows by 0.1 per update and triggers a spawn attempt once it
                    // reaches regenInterlude. An interlude of 5 therefore means about 50 updates
                    // between attempts, and 2 means about 20.
                    bb_variables.bb_variables_regenTimer=bb_variables.bb_variables_regenTimer+0.100f;
                    // One timer drives both phases: a rush lasts zombieRushMaxTime updates and the
                    // calm between rushes lasts twice that, with the timer zeroed at each switch.
                    bb_variables.bb_variables_zombieRushTimer+=1;
                    if(bb_variables.bb_variables_zombieRush){
                        if(bb_variables.bb_variables_zombieRushTimer>=bb_variables.bb_variables_zombieRushMaxTime){
                            m_SetZombieRushOff();
                            bb_variables.bb_variables_zombieRushTimer=0;
                            // Ending a rush slows spawning to an interlude of 8. Starting one sets
                            // 5, tightened to 4, 3 or 2 once score passes 30, 60 or 90; the checks
                            // run in rising order, so the highest threshold passed wins.
                            bb_variables.bb_variables_regenInterlude=8;
                        }
                    }else{
                        if(bb_variables.bb_variables_zombieRushTimer>=bb_variables.bb_variables_zombieRushMaxTime*2){
                            m_SetZombieRushOn();
                            bb_variables.bb_variables_zombieRushTimer=0;
                            bb_variables.bb_variables_regenInterlude=5;
                            if(bb_variables.bb_variables_score>30){
                                bb_variables.bb_variables_regenInterlude=4;
                            }
                            if(bb_variables.bb_variables_score>60){
                                bb_variables.bb_variables_regenInterlude=3;
                            }
                            if(bb_variables.bb_variables_score>90){
                                bb_variables.bb_variables_regenInterlude=2;
                            }
                        }
                    }
                    // The supply timer advances only while no supply is on screen; after more than
                    // 2000 such updates (about 33 seconds at 60 per second) the supply is reset
                    // and its sound plays on channel 4.
                    if((!bb_variables.bb_variables_gunSupply.f_active)) {
                        bb_variables.bb_variables_suppliesTimer=bb_variables.bb_variables_suppliesTimer+1.0f;
                        if(bb_variables.bb_variables_suppliesTimer>2000.0f){
                            bb_variables.bb_variables_gunSupply.m_Reset();
                            bb_variables.bb_variables_suppliesTimer=0.0f;
                            bb_audio.bb_audio_PlaySound(bb_variables.bb_variables_sndSupply,4,0);
                        }
                    }
                    if(bb_variables.bb_variables_regenTimer>=bb_variables.bb_variables_regenInterlude){
                        bb_variables.bb_variables_regenTimer=0.0f;
                        m_CreateZombie();
                    }
                    // Walks every pool slot, not only the first numZombies, so zombies revived
                    // during a rush keep moving after the rush ends.
                    for(int bb_zombierush_j2=0;bb_zombierush_j2<=bb_variables.bb_variables_numZombiesMax-1;bb_zombierush_j2=bb_zombierush_j2+1){
                        if(bb_variables.bb_variables_zombies[bb_zombierush_j2].f_alive){
                            numZombiesAlive+=1;
                            bb_variables.bb_variables_zombies[bb_zombierush_j2].m_Update();
                            // Treats the point 16,16 inside the player as its centre and tests it
                            // against the zombie's 32x32 box, edges included. For example, a
                            // zombie at 100,200 and a player at 90,190 give the point 106,206,
                            // which is inside, so the zombie is killed and the player is touched.
                            if(bb_variables.bb_variables_player1.f_y+16.0f>=bb_variables.bb_variables_zombies[bb_zombierush_j2].f_y){
                                if(bb_variables.bb_variables_player1.f_y+16.0f<=bb_variables.bb_variables_zombies[bb_zombierush_j2].f_y+32.0f){
                                    if(bb_variables.bb_variables_player1.f_x+16.0f>=bb_variables.bb_variables_zombies[bb_zombierush_j2].f_x){
                                        if(bb_variables.bb_variables_player1.f_x+16.0f<=bb_variables.bb_variables_zombies[bb_zombierush_j2].f_x+32.0f){
                                            bb_variables.bb_variables_zombies[bb_zombierush_j2].m_Kill();
                                            bb_variables.bb_variables_player1.m_TouchZombie();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Player input gets this update's click flag and the pointer mapped into
                    // virtual coordinates, so touches line up with the scaled display.
                    bb_variables.bb_variables_player1.m_Control(clicked,bb_autofit.bb_autofit_VMouseX(true),bb_autofit.bb_autofit_VMouseY(true));
                    bb_variables.bb_variables_player1.m_CollisionSupplies();
                    for(int bb_zombierush_j3=0;bb_zombierush_j3<=bb_variables.bb_variables_numBullets-1;bb_zombierush_j3=bb_zombierush_j3+1){
                        if(bb_variables.bb_variables_bullets[bb_zombierush_j3].f_active){
                            bb_variables.bb_variables_bullets[bb_zombierush_j3].m_Update();
                        }
                    }
                    // Holding key code 79 zeroes health before the check below, ending the round
                    // in this same update.
                    if(bb_input.bb_input_KeyDown(79)!=0){
                        bb_variables.bb_variables_player1.f_health=0;
                    }
                    // The round ends when either the player's health or the city's resistance
                    // reaches zero. The ending text is drawn from 0, 1 or 2, the truncated draw
                    // from 0 to 3.
                    if(bb_variables.bb_variables_player1.f_health<=0 || bb_variables.bb_variables_resistance<=0){
                        bb_variables.bb_variables_gameState=3;
                        bb_variables.bb_variables_whichEnding=(int)bb_random.bb_random_Rnd2(0.0f,3.0f);
                    }
                    // Key code 76 also zeroes health, but after the check, so the game-over switch
                    // happens on the next update.
                    if(bb_input.bb_input_KeyDown(76)!=0){
                        bb_variables.bb_variables_player1.f_health=0;
                    }
                }else{
                    if(bb_variables.bb_variables_gameState==3){
                        // From game over, a tap or key code 27 resets the round and returns to the
                        // title rather than straight into play.
                        if(clicked){
                            m_Reset();
                            bb_variables.bb_variables_gameState=0;
                        }
                        if(bb_input.bb_input_KeyDown(27)!=0){
                            m_Reset();
                            bb_variables.bb_variables_gameState=0;
                        }
                    }
                }
            }
        }
        // Cleared unconditionally so a tap that nothing consumed does not carry into the next
        // update.
        clicked=false;
        return 0;
    }
    public int m_NewBlood(){
        // Copies the current framebuffer area of the virtual size into imgBG2, which play mode
        // then draws over the floor each frame at an offset of -10,-10.
        bb_variables.bb_variables_imgBG2=bb_variables.bb_variables_imgBG.m_GrabImage(0,0,bb_variables.bb_variables_width,bb_variables.bb_variables_height,1,bb_graphics_Image.g_DefaultFlags);
        return 0;
    }
    @Override
    public int m_OnRender(){
        // Updates the virtual display before anything is drawn, so all coordinates below are in
        // virtual pixels.
        bb_autofit.bb_autofit_UpdateVirtualDisplay(true,true);
        bb_graphics.bb_graphics_Cls(10.0f,20.0f,10.0f);
        if(bb_variables.bb_variables_gameState==0){
            // The title image is scaled from a 480x800 layout, so a 480x800 virtual screen draws
            // it at scale 1.
            bb_graphics.bb_graphics_DrawImage2(bb_variables.bb_variables_imgBG,0.0f,0.0f,0.0f,bb_variables.bb_variables_width/480.0f,bb_variables.bb_variables_height/800.0f,0);
            // Centred text x is width/2 minus half the string's pixel width. For example, "DALROBEX"
            // is 8 chars times 9 = 72 pixels, so x = width/2 - 36.
            bb_graphics.bb_graphics_DrawText("DALROBEX",bb_variables.bb_variables_width/2-("DALROBEX").length()*bb_variables.bb_variables_charW/2,100.0f,0.0f,0.0f);
            bb_graphics.bb_graphics_DrawText("presents",bb_variables.bb_variables_width/2-("presents").length()*bb_variables.bb_variables_charW/2,110.0f,0.0f,0.0f);
        }else{
            if(bb_variables.bb_variables_gameState==1){

            }else{
                if(bb_variables.bb_variables_gameState==2){
                    // The play floor is stretched from 512x512 to the virtual size; for example,
                    // an 800x600 screen gives scales 1.5625 and about 1.17.
                    bb_graphics.bb_graphics_DrawImage2(bb_variables.bb_variables_imgBG,0.0f,0.0f,0.0f,bb_variables.bb_variables_width/512.0f,bb_variables.bb_variables_height/512.0f,0);
                    if(bb_variables.bb_variables_imgBG2!=null){
                        bb_graphics.bb_graphics_DrawImage(bb_variables.bb_variables_imgBG2,-10.0f,-10.0f,0);
                    }
                    for(int bb_zombierush_j4=0;bb_zombierush_j4<=bb_variables.bb_variables_numZombiesMax-1;bb_zombierush_j4=bb_zombierush_j4+1){
                        if(bb_variables.bb_variables_zombies[bb_zombierush_j4].f_alive){
                            bb_variables.bb_variables_zombies[bb_zombierush_j4].m_Render();
                            // A live zombie whose y is exactly -1 after rendering triggers a blood
                            // snapshot. Moving it to -150 right away keeps the snapshot from being
                            // taken again on the next frame.
                            if(bb_variables.bb_variables_zombies[bb_zombierush_j4].f_y==-1.0f){
                                m_NewBlood();
                                bb_variables.bb_variables_zombies[bb_zombierush_j4].f_y=-150.0f;
                            }
                        }
                    }
                    bb_variables.bb_variables_gunSupply.m_Render();
                    for(int bb_zombierush_j5=0;bb_zombierush_j5<=bb_variables.bb_variables_numBullets-1;bb_zombierush_j5=bb_zombierush_j5+1){
                        if(bb_variables.bb_variables_bullets[bb_zombierush_j5].f_active){
                            bb_variables.bb_variables_bullets[bb_zombierush_j5].m_Render();
                        }
                    }
                    bb_variables.bb_variables_player1.m_Render();
                    bb_graphics.bb_graphics_SetAlpha(0.7f);
                    bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
                    // The city bar's white frame is 103 wide from x=1. The blue fill is
                    // resistance*2+1 from x=2, so the starting resistance of 50 gives 101 pixels,
                    // which fills the frame exactly with a 1-pixel border.
                    bb_graphics.bb_graphics_DrawRect(1.0f,1.0f,103.0f,20.0f);
                    // The life frame is sized from maxHealth*10+2, and the red fill is health*10,
                    // so each health point is 10 pixels.
                    bb_graphics.bb_graphics_DrawRect(1.0f,22.0f,bb_variables.bb_variables_player1.f_maxHealth*10+2,20.0f);
                    bb_graphics.bb_graphics_SetColor(0.0f,0.0f,200.0f);
                    bb_graphics.bb_graphics_DrawRect(2.0f,2.0f,bb_variables.bb_variables_resistance*2+1,18.0f);
                    bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
                    bb_graphics.bb_graphics_DrawText("City",2.0f,2.0f,0.0f,0.0f);
                    bb_graphics.bb_graphics_SetColor(200.0f,0.0f,0.0f);
                    bb_graphics.bb_graphics_DrawRect(2.0f,23.0f,bb_variables.bb_variables_player1.f_health*10,18.0f);
                    bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
                    bb_graphics.bb_graphics_DrawText("Life",2.0f,23.0f,0.0f,0.0f);
                    bb_graphics.bb_graphics_DrawText("Kills: "+String.valueOf(bb_variables.bb_variables_score),2.0f,44.0f,0.0f,0.0f);
                    // Draws the black control strip in the bottom 80 pixels, with the left
                    // button's x 120 left of centre and the right button's x 40 right of centre.
                    // For example, a 480-wide screen puts them at x=120 and x=280.
                    if(bb_variables.bb_variables_androidControls){
                        bb_graphics.bb_graphics_SetColor(0.0f,0.0f,0.0f);
                        bb_graphics.bb_graphics_DrawRect(0.0f,bb_variables.bb_variables_height-80,bb_variables.bb_variables_width,80.0f);
                        bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
                        bb_graphics.bb_graphics_DrawImage(bb_variables.bb_variables_imgLeft,bb_variables.bb_variables_width/2-40-80,bb_variables.bb_variables_height-80,0);
                        bb_graphics.bb_graphics_DrawImage(bb_variables.bb_variables_imgRight,bb_variables.bb_variables_width/2+40,bb_variables.bb_variables_height-80,0);
                    }
                    bb_graphics.bb_graphics_DrawText(String.valueOf(numZombiesAlive),bb_variables.bb_variables_width-50,10.0f,0.0f,0.0f);
                    bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
                    bb_graphics.bb_graphics_DrawRect(bb_variables.bb_variables_width-64,0.0f,64.0f,33.0f);
                    bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
                    // The weapon icon is chosen by the player's f_weapon, which must stay within 0
                    // to 4 to index imgSupplies.
                    bb_graphics.bb_graphics_DrawImage(bb_variables.bb_variables_imgSupplies[bb_variables.bb_variables_player1.f_weapon],bb_variables.bb_variables_width-48,16.0f,0);
                    bb_graphics.bb_graphics_DrawText("x"+String.valueOf(bb_variables.bb_variables_weaponBullets),bb_variables.bb_variables_width-35,10.0f,0.0f,0.0f);
                    bb_graphics.bb_graphics_SetAlpha(1.0f);
                    if(bb_variables.bb_variables_zombieRush){
                        bb_graphics.bb_graphics_SetColor(255.0f,255.0f,0.0f);
                        // The rush banner sits three character heights down, at y=27 with the
                        // 9-pixel font.
                        bb_graphics.bb_graphics_DrawText("ZOMBIE RUSH",bb_variables.bb_variables_width/2-("ZOMBIE RUSH").length()*bb_variables.bb_variables_charW/2,bb_variables.bb_variables_charH*3,0.0f,0.0f);
                    }
                }else{
                    if(bb_variables.bb_variables_gameState==3){
                        bb_graphics.bb_graphics_DrawText("GAME OVER",bb_variables.bb_variables_width/2-("GAME OVER").length()*bb_variables.bb_variables_charW/2,64.0f,0.0f,0.0f);
                        // Ending 1 prints the guts text, and any other value prints the city text.
                        // Lines go at height/2 minus 5, 4 and 1 character heights, so a 600-high
                        // screen gives y=255, 264 and 291.
                        if(bb_variables.bb_variables_whichEnding==0){
                            bb_graphics.bb_graphics_DrawText("The city has been",16.0f,bb_variables.bb_variables_height/2-bb_variables.bb_variables_charH*5,0.0f,0.0f);
                            bb_graphics.bb_graphics_DrawText("overrun by the Zombies",16.0f,bb_variables.bb_variables_height/2-bb_variables.bb_variables_charH*4,0.0f,0.0f);
                            bb_graphics.bb_graphics_DrawText("and civilization is surely doomed...",16.0f,bb_variables.bb_variables_height/2-bb_variables.bb_variables_charH,0.0f,0.0f);
                        }else{
                            if(bb_variables.bb_variables_whichEnding==1){
                                bb_graphics.bb_graphics_DrawText("Your guts and entrails",16.0f,bb_variables.bb_variables_height/2-bb_variables.bb_variables_charH*5,0.0f,0.0f);
                                bb_graphics.bb_graphics_DrawText("have become a four course",16.0f,bb_variables.bb_variables_height/2-bb_variables.bb_variables_charH*4,0.0f,0.0f);
                                bb_graphics.bb_graphics_DrawText(" course meal For the dead...",16.0f,bb_variables.bb_variables_height/2-bb_variables.bb_variables_charH,0.0f,0.0f);
                            }else{
                                bb_graphics.bb_graphics_DrawText("The city has been",16.0f,bb_variables.bb_variables_height/2-bb_variables.bb_variables_charH*5,0.0f,0.0f);
                                bb_graphics.bb_graphics_DrawText("overrun by the Zombies",16.0f,bb_variables.bb_variables_height/2-bb_variables.bb_variables_charH*4,0.0f,0.0f);
                                bb_graphics.bb_graphics_DrawText("and civilization is surely doomed...",16.0f,bb_variables.bb_variables_height/2-bb_variables.bb_variables_charH,0.0f,0.0f);
                            }
                        }
                        bb_graphics.bb_graphics_DrawText("However, you did kill",bb_variables.bb_variables_width/2-("However, you did kill").length()*bb_variables.bb_variables_charW/2,bb_variables.bb_variables_height/2+bb_variables.bb_variables_charH*4,0.0f,0.0f);
                        // The kill count is centred using integer division. For example, a score
                        // of 123 is 3 characters times 9 = 27 pixels, halved to 13, so x = width/2
                        // - 13.
                        bb_graphics.bb_graphics_DrawText(String.valueOf(bb_variables.bb_variables_score),bb_variables.bb_variables_width/2-String.valueOf(bb_variables.bb_variables_score).length()*bb_variables.bb_variables_charW/2,bb_variables.bb_variables_height/2+bb_variables.bb_variables_charH*7,0.0f,0.0f);
                        bb_graphics.bb_graphics_DrawText("zombies!!!",bb_variables.bb_variables_width/2-("zombies!!!").length()*bb_variables.bb_variables_charW/2,bb_variables.bb_variables_height/2+bb_variables.bb_variables_charH*10,0.0f,0.0f);
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Live-zombie count written by m_OnUpdate and drawn near the top-right by m_OnRender.
     */
    int numZombiesAlive=0;
    /**
     * True for the single update in which any touch index was hit. It drives the title and
     * game-over transitions and is passed to the player's control method.
     */
    boolean clicked=false;
}
